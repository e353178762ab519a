/*
 * Keeps the cash-register info views in step with a CashRegisterInfoViewState through data
 * binding. Setting a view state, or a change in one of its four observables (loading, uiInfo,
 * infoVisible, infoHidden), sets a bit in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits, re-reads only the affected observables, re-registers listeners on
 * them and writes only the affected views. Bits 0x1, 0x2, 0x4 and 0x8 belong to those observables,
 * 0x10 to a new view state and 0x20 to a full invalidation.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import adapters.DimensionBindings;
import cashregister.info.CashRegisterUiInfo;
import com.fennerex.application.ui.screens.cabinet.settings.info.CashRegisterInfoViewState;
import com.fennerex.application.util.observable.ObservableDelegate;
import com.google.android.material.button.MaterialButton;
import app.imagebinding.ImageViewBindings;

public class CashRegisterInfoBinding extends FragmentCashRegisterInfoBinding {

    /**
     * Null, so mapBindings is given no extra id-to-index entries.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout detailsLayout;
    @NonNull
    private final ImageView icon;
    @NonNull
    private final LinearLayout optionsLayout;
    @NonNull
    private final LinearLayout remainingSumLayout;
    @NonNull
    private final TextView titleText;
    // variables
    private long mDirtyFlags = -1L;

    public CashRegisterInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array, indexes 0 to 12, with one entry per bound view. The
        // private constructor then picks each view out by its index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private CashRegisterInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable registration slots, the local field ids 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (MaterialButton) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (CoordinatorLayout) bindings[0]
            );
        // The tags that let mapBindings find these views are cleared once each view has been
        // captured.
        this.button.setTag(null);
        this.firstWrapper.setTag(null);
        this.remainingSumLayout = (LinearLayout) bindings[10];
        this.remainingSumLayout.setTag(null);
        this.icon = (ImageView) bindings[4];
        this.icon.setTag(null);
        this.optionsLayout = (LinearLayout) bindings[6];
        this.optionsLayout.setTag(null);
        this.detailsLayout = (LinearLayout) bindings[8];
        this.detailsLayout.setTag(null);
        this.titleText = (TextView) bindings[9];
        this.titleText.setTag(null);
        this.secondWrapper.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.coordinatorLayout.setTag(null);
        // Ties this binding to the root view so it can be found from that view later.
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x20 alone matches every mask in executeBindings, so the
            // next pass rebuilds everything.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are read and cleared in one locked step. A change that arrives while views are
        // being written sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CashRegisterInfoViewState state = mViewState;
        float bottomMargin = 0.0f;
        int secondTextVisibility;
        int remainingSumVisibility;
        int optionsVisibility;
        int detailsVisibility;
        String titleValue;
        int infoVisibility;
        int firstWrapperVisibility;
        int iconRes;
        String fourthValue;
        String thirdValue;
        String firstValue;

        // 0x3f covers all six trigger bits. When none is set, every value falls back to a default,
        // but every write block below is skipped too.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Loading is re-read when its own bit, a new view state or a full invalidation is set:
            // 0x31 = 0x1 | 0x10 | 0x20.
            long loadingFlags = dirtyFlags & 0x31L;
            if (loadingFlags != 0) {
                ObservableBoolean loading = (state != null) ? state.getLoading() : null;
                // Attaches a listener to the current observable in slot 0, so its later changes
                // reach onFieldChange with id 0. When the state is null, null is passed here and
                // loading reads as false.
                updateRegistration(0, loading);

                boolean isLoading = (loading != null) ? loading.get() : false;

                if (loadingFlags != 0) {
                    if (isLoading) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                    }
                }

                // 8 and 0 are View.GONE and View.VISIBLE, so the second text is taken out of the
                // layout while loading.
                secondTextVisibility = isLoading ? 8 : 0;
                Resources resources;
                int marginId;
                // While loading, the fourth text's bottom value is margin_regular; otherwise it is
                // margin_none. getDimension converts it to pixels.
                if (isLoading) {
                    resources = fourthText.getResources();
                    marginId = ua.in.checkbox.R.dimen.margin_regular;
                } else {
                    resources = fourthText.getResources();
                    marginId = ua.in.checkbox.R.dimen.margin_none;
                }
                bottomMargin = resources.getDimension(marginId);
            } else {
                secondTextVisibility = 0;
            }

            // Example: if only uiInfo changed, dirtyFlags is 0x2. This mask (0x32) matches, while
            // the loading mask (0x31) gives 0, so secondText and the fourth text's padding are
            // left untouched.
            long uiInfoFlags = dirtyFlags & 0x32L;
            if (uiInfoFlags != 0) {
                ObservableField uiInfoField = (state != null) ? state.getUiInfo() : null;
                updateRegistration(1, uiInfoField);

                CashRegisterUiInfo uiInfo = (uiInfoField != null) ? (CashRegisterUiInfo) uiInfoField.get() : null;

                boolean remainingSumShown;
                boolean optionsShown;
                boolean detailsShown;
                // A null uiInfo, whether from a null state, a null field or a null value, leaves
                // every text null, the icon resource 0 and the three optional sections hidden.
                if (uiInfo != null) {
                    remainingSumShown = uiInfo.isRemainingSumVisible();
                    optionsShown = uiInfo.isOptionsVisible();
                    iconRes = uiInfo.getIconRes();
                    fourthValue = uiInfo.getFourthText();
                    thirdValue = uiInfo.getThirdText();
                    firstValue = uiInfo.getFirstText();
                    detailsShown = uiInfo.isDetailsVisible();
                    titleValue = uiInfo.getTitle();
                } else {
                    titleValue = null;
                    fourthValue = null;
                    thirdValue = null;
                    firstValue = null;
                    remainingSumShown = false;
                    optionsShown = false;
                    iconRes = 0;
                    detailsShown = false;
                }

                if (uiInfoFlags != 0) {
                    if (remainingSumShown) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                if ((dirtyFlags & 0x32L) != 0) {
                    if (optionsShown) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                if ((dirtyFlags & 0x32L) != 0) {
                    if (detailsShown) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                remainingSumVisibility = remainingSumShown ? 0 : 8;
                optionsVisibility = optionsShown ? 0 : 8;
                detailsVisibility = detailsShown ? 0 : 8;
            } else {
                // These 0 visibilities are never written to views, because the write block under
                // mask 0x32 is skipped whenever this branch runs.
                titleValue = null;
                fourthValue = null;
                thirdValue = null;
                firstValue = null;
                remainingSumVisibility = 0;
                optionsVisibility = 0;
                detailsVisibility = 0;
                iconRes = 0;
            }

            long infoVisibleFlags = dirtyFlags & 0x34L;
            if (infoVisibleFlags != 0) {
                ObservableBoolean infoVisible = (state != null) ? state.getInfoVisible() : null;
                updateRegistration(2, infoVisible);

                boolean isInfoVisible = (infoVisible != null) ? infoVisible.get() : false;

                if (infoVisibleFlags != 0) {
                    if (isInfoVisible) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                infoVisibility = isInfoVisible ? 0 : 8;
            } else {
                infoVisibility = 0;
            }

            long infoHiddenFlags = dirtyFlags & 0x38L;
            if (infoHiddenFlags != 0) {
                ObservableBoolean infoHidden = (state != null) ? state.getInfoHidden() : null;
                updateRegistration(3, infoHidden);

                boolean isInfoHidden = (infoHidden != null) ? infoHidden.get() : false;

                if (infoHiddenFlags != 0) {
                    if (isInfoHidden) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }

                // The direction is the reverse of infoVisible: the first wrapper is visible
                // exactly when infoHidden is true.
                firstWrapperVisibility = isInfoHidden ? 0 : 8;
            } else {
                firstWrapperVisibility = 0;
            }
        } else {
            titleValue = null;
            fourthValue = null;
            firstValue = null;
            thirdValue = null;
            firstWrapperVisibility = 0;
            iconRes = 0;
            remainingSumVisibility = 0;
            secondTextVisibility = 0;
            infoVisibility = 0;
            optionsVisibility = 0;
            detailsVisibility = 0;
            bottomMargin = 0.0f;
        }

        // Each write block uses the same mask as the branch that computed its values, so views
        // only ever receive freshly computed values.
        if ((dirtyFlags & 0x34L) != 0) {
            button.setVisibility(infoVisibility);
            secondWrapper.setVisibility(infoVisibility);
        }

        if ((dirtyFlags & 0x38L) != 0) {
            firstWrapper.setVisibility(firstWrapperVisibility);
        }

        if ((dirtyFlags & 0x32L) != 0) {
            remainingSumLayout.setVisibility(remainingSumVisibility);
            ImageViewBindings.setImageResource(icon, iconRes);
            optionsLayout.setVisibility(optionsVisibility);
            detailsLayout.setVisibility(detailsVisibility);
            BindingAdapters.textAndInvisible(titleText, titleValue);
            BindingAdapters.textAndInvisible(firstText, firstValue);
            BindingAdapters.textAndInvisible(thirdText, thirdValue);
            BindingAdapters.textAndInvisible(fourthText, fourthValue);
        }

        if ((dirtyFlags & 0x31L) != 0) {
            secondText.setVisibility(secondTextVisibility);
            // bottomMargin, a pixel dimension, goes to DimensionBindings.paddingBottom for the
            // fourth text.
            DimensionBindings.paddingBottom(fourthText, bottomMargin);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registration slot to its dirty-bit handler. Returning true makes the library
        // request a rebind; false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onFirstBooleanChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onDelegateChanged((ObservableDelegate) object, fieldId);
            case 2 :
                return onSecondBooleanChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onThirdBooleanChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onFirstBooleanChanged(ObservableBoolean firstBoolean, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals a change of the whole observable. Only that id sets bit 0x1; any
            // other field id is ignored.
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            }
        return false;
    }
    private boolean onDelegateChanged(ObservableDelegate delegate, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
            }
        return false;
    }
    private boolean onSecondBooleanChanged(ObservableBoolean secondBoolean, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
            }
        return false;
    }
    private boolean onThirdBooleanChanged(ObservableBoolean thirdBoolean, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
            }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 9 is "viewState", the id setViewState reports through notifyPropertyChanged.
        if (9 == variableId) {
            setViewState((CashRegisterInfoViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewState(@Nullable CashRegisterInfoViewState viewState) {
        // The state is stored before the rebind is requested, so the coming pass reads it. Bit
        // 0x10 matches every mask, so all four observables are re-read and re-registered against
        // the new state.
        this.mViewState = viewState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
}
