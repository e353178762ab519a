/*
 * Binds the profile layout: a scroll root with text, image and button children, a RecyclerView
 * with its footer, and a card-buttons row. inflate builds the view tree and passes it to bind.
 * bind looks up the children in a fixed order, stops at the first one that is absent and throws
 * with its resource name; otherwise it builds an immutable holder. The root is cast rather than
 * looked up and is stored as both rootView and profile.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ua.in.checkbox.R;

public final class ProfileBinding implements ViewBinding {
    private final NestedScrollView rootView;

    public final TextView favoritesCount;

    /**
     * A plain LinearLayout here, found by the view_card_buttons ID; unlike the filter dialog, no
     * nested binding wraps it.
     */
    public final LinearLayout viewCardButtons;

    public final MaterialButton btnEdit;

    public final ImageView heartIcon;

    public final TextView heartText;

    public final ImageView shareThumb;

    public final TextView share;

    public final LinearLayout heartLayout;

    public final ImageView qr;

    public final RecyclerView list;

    public final LinearLayout listFooter;

    public final ImageView storeImage;

    public final MaterialButton btnFavorite;

    /**
     * Same object as rootView.
     */
    public final NestedScrollView profile;

    public final MaterialButton btnShare;

    public final TextView title;

    /**
     * Private; only bind builds instances, after checking every view.
     */
    private ProfileBinding(NestedScrollView rootView, TextView favoritesCount,
            LinearLayout viewCardButtons, MaterialButton btnEdit,
            ImageView heartIcon, TextView heartText, ImageView shareThumb,
            TextView share, LinearLayout heartLayout, ImageView qr,
            RecyclerView list, LinearLayout listFooter, ImageView storeImage,
            MaterialButton btnFavorite, NestedScrollView profile,
            MaterialButton btnShare, TextView title) {
        this.rootView = rootView;
        this.favoritesCount = favoritesCount;
        this.viewCardButtons = viewCardButtons;
        this.btnEdit = btnEdit;
        this.heartIcon = heartIcon;
        this.heartText = heartText;
        this.shareThumb = shareThumb;
        this.share = share;
        this.heartLayout = heartLayout;
        this.qr = qr;
        this.list = list;
        this.listFooter = listFooter;
        this.storeImage = storeImage;
        this.btnFavorite = btnFavorite;
        this.profile = profile;
        this.btnShare = btnShare;
        this.title = title;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, then adds the root to parent only if attachToParent is true; a
     * null parent with that flag set fails at addView.
     */
    public static ProfileBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ProfileBinding.bind(root);
    }

    /**
     * Throws NullPointerException naming only the first missing view in lookup order, or
     * ClassCastException if the root is not a NestedScrollView.
     */
    public static ProfileBinding bind(View rootView) {
        int id;
        // Any failed check breaks here, leaving id at the failed lookup and skipping the return.
        missingId: {
            id = R.id.favorites_count;
            TextView favoritesCount = ViewBindings.findChildViewById(rootView, id);
            if (favoritesCount == null) {
                break missingId;
            }

            id = R.id.view_card_buttons;
            LinearLayout viewCardButtons = ViewBindings.findChildViewById(rootView, id);
            if (viewCardButtons == null) {
                break missingId;
            }

            id = R.id.btn_edit;
            MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.heart_icon;
            ImageView heartIcon = ViewBindings.findChildViewById(rootView, id);
            if (heartIcon == null) {
                break missingId;
            }

            id = R.id.heart_text;
            TextView heartText = ViewBindings.findChildViewById(rootView, id);
            if (heartText == null) {
                break missingId;
            }

            id = R.id.share_thumb;
            ImageView shareThumb = ViewBindings.findChildViewById(rootView, id);
            if (shareThumb == null) {
                break missingId;
            }

            id = R.id.share;
            TextView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.heart_layout;
            LinearLayout heartLayout = ViewBindings.findChildViewById(rootView, id);
            if (heartLayout == null) {
                break missingId;
            }

            // The local and the field are named qr, but the lookup uses item_qr, so the field name
            // and the layout ID differ.
            id = R.id.item_qr;
            ImageView qr = ViewBindings.findChildViewById(rootView, id);
            if (qr == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.list_footer;
            LinearLayout listFooter = ViewBindings.findChildViewById(rootView, id);
            if (listFooter == null) {
                break missingId;
            }

            id = R.id.store_image;
            ImageView storeImage = ViewBindings.findChildViewById(rootView, id);
            if (storeImage == null) {
                break missingId;
            }

            id = R.id.btn_favorite;
            MaterialButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
            if (btnFavorite == null) {
                break missingId;
            }

            // The root cannot be found by findChildViewById, which searches only descendants, so
            // it is cast; a wrong root type throws here, before btn_share and title are checked.
            NestedScrollView profile = (NestedScrollView) rootView;

            id = R.id.btn_share;
            MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // profile is passed twice, filling both the private rootView and the public profile
            // field.
            return new ProfileBinding(profile, favoritesCount, viewCardButtons, btnEdit, heartIcon, heartText, shareThumb, share, heartLayout, qr, list, listFooter, storeImage, btnFavorite, profile, btnShare, title);
        }
        // For example, a layout missing list_footer breaks with id equal to R.id.list_footer, and
        // the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
