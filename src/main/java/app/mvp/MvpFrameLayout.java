package app.mvp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * FrameLayout with a presenter: the presenter is made when the view is attached to a window, the
 * view is its view while attached, and it is destroyed when the view is detached.
 */
public abstract class MvpFrameLayout<V extends BaseView, P extends MvpPresenterContract> extends FrameLayout {

   @Nullable
   private P presenter;

   public MvpFrameLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public abstract P createPresenter();

   /**
    * Null while the view is not attached to a window.
    */
   @Nullable
   public P getPresenter() {
      return presenter;
   }

   /**
    * The layout is its own view, so subclasses implement V.
    */
   @SuppressWarnings("unchecked")
   public V getMvpView() {
      return (V) this;
   }

   @Override
   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      if (presenter == null) {
         presenter = createPresenter();
      }
      presenter.attachView(getMvpView());
   }

   @Override
   protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      if (presenter != null) {
         presenter.detachView();
         presenter.destroy();
         presenter = null;
      }
   }
}
