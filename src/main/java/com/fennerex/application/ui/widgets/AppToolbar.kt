/*
 * Builds an app bar from an inflated layout holding a title, a subtitle and three icons: one at
 * the start, plus a main and an additional one at the end. XML attributes are read once in init.
 * After that, the properties and set methods write to the same bound views, so either path can
 * change any part later. Giving an icon a drawable, by attribute, property or resource setter,
 * also makes it visible, and the visibility attribute and setters can hide it again. Click
 * handlers are kept as Kotlin lambdas and wrapped into a View.OnClickListener on the matching
 * icon.
 */
package com.fennerex.application.ui.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getBooleanOrThrow
import androidx.core.view.isVisible
import ua.`in`.checkbox.R.styleable as StyleableResources
import com.google.android.material.appbar.AppBarLayout
import ui.binding.ToolbarImagesBinding
import app.common.android.setImageTintColor
import app.common.android.setImageTintRes

class AppToolbar @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : AppBarLayout(context, attrs, defStyleAttr) {
	
	/**
	 * Inflated and attached to this layout as a field initializer, which runs before the init
	 * block, so init can already write to the bound views.
	 */
	private val binding = ToolbarImagesBinding.inflate(LayoutInflater.from(context), this, true)
	
	init {
		// Attributes are applied in a fixed order: drawables first, each showing its icon, then
		// tints, title and subtitle, and the explicit visibility flags last so they override what
		// a drawable set; for example, startIcon given with startIconVisible=false leaves the
		// start icon hidden.
		context.obtainStyledAttributes(attrs, StyleableResources.AppToolbar).run {
			getDrawable(StyleableResources.AppToolbar_startIcon)?.let {
				binding.imageStartIcon.setImageDrawable(it)
				binding.imageStartIcon.isVisible = true
			}
			getDrawable(StyleableResources.AppToolbar_endIconMain)?.let {
				binding.imageEndIconMain.setImageDrawable(it)
				binding.imageEndIconMain.isVisible = true
			}
			getDrawable(StyleableResources.AppToolbar_endIconAdditional)?.let {
				binding.imageEndIconAdditional.setImageDrawable(it)
				binding.imageEndIconAdditional.isVisible = true
			}
			// Each getColorOrThrow and getBooleanOrThrow call is guarded by hasValue because those
			// calls throw when the attribute is absent.
			if (hasValue(StyleableResources.AppToolbar_startIconTint)) {
				binding.imageStartIcon.setImageTintColor(getColorOrThrow(StyleableResources.AppToolbar_startIconTint))
			}
			if (hasValue(StyleableResources.AppToolbar_endIconMainTint)) {
				binding.imageEndIconMain.setImageTintColor(getColorOrThrow(StyleableResources.AppToolbar_endIconMainTint))
			}
			if (hasValue(StyleableResources.AppToolbar_endIconAdditionalTint)) {
				binding.imageEndIconAdditional.setImageTintColor(getColorOrThrow(StyleableResources.AppToolbar_endIconAdditionalTint))
			}
			// Not guarded: with no title attribute, getString gives null and the title text is
			// cleared.
			binding.titleView.text = getString(StyleableResources.AppToolbar_title)
			// The subtitle is only shown when the attribute is present; otherwise it keeps
			// whatever visibility the layout gives it.
			if (hasValue(StyleableResources.AppToolbar_subtitle)) {
				binding.textSubtitle.isVisible = true
				binding.textSubtitle.text = getString(StyleableResources.AppToolbar_subtitle)
			}
			if (hasValue(StyleableResources.AppToolbar_startIconVisible)) {
				binding.imageStartIcon.isVisible = getBooleanOrThrow(StyleableResources.AppToolbar_startIconVisible)
			}
			if (hasValue(StyleableResources.AppToolbar_endIconMainVisible)) {
				binding.imageEndIconMain.isVisible = getBooleanOrThrow(StyleableResources.AppToolbar_endIconMainVisible)
			}
			if (hasValue(StyleableResources.AppToolbar_endIconAdditionalVisible)) {
				binding.imageEndIconAdditional.isVisible = getBooleanOrThrow(StyleableResources.AppToolbar_endIconAdditionalVisible)
			}
			// Hands the TypedArray back; no attribute can be read from it after this call.
			recycle()
		}
	}
	
	/** The toolbar inside takes every touch on it, so a touch listener is set on that toolbar. */
	override fun setOnTouchListener(listener: OnTouchListener?) = binding.root.setOnTouchListener(listener)
	
	var title: String
		get() = binding.titleView.text.toString()
		set(value) {
			binding.titleView.text = value
		}
	
	var subtitle: String?
		get() = binding.textSubtitle.text.toString()
		set(value) {
			binding.textSubtitle.text = value
			// Visibility follows nullness only, so an empty string still leaves the subtitle
			// shown.
			binding.textSubtitle.isVisible = value != null
		}
	
	var startIconDrawable: Drawable
		get() = binding.imageStartIcon.drawable
		set(value) {
			binding.imageStartIcon.setImageDrawable(value)
			// Setting a drawable also reveals the icon, the same as the attribute path in init.
			setStartIconVisible(true)
		}
	
	var endIconMainDrawable: Drawable
		get() = binding.imageEndIconMain.drawable
		set(value) {
			binding.imageEndIconMain.setImageDrawable(value)
			setEndIconMainVisible(true)
		}
	
	var endIconAdditionalDrawable: Drawable
		get() = binding.imageEndIconAdditional.drawable
		set(value) {
			binding.imageEndIconAdditional.setImageDrawable(value)
			setEndIconAdditionalVisible(true)
		}
	
	var onStartIconClickListener: ((View) -> Unit)? = null
		set(value) {
			field = value
			// A null value removes the icon's click listener; the backing field keeps the lambda
			// so the getter returns what was set.
			binding.imageStartIcon.setOnClickListener(value?.let { finalValue ->  View.OnClickListener { finalValue(it) } })
		}
	
	var onEndIconMainClickListener: ((View) -> Unit)? = null
		set(value) {
			field = value
			binding.imageEndIconMain.setOnClickListener(value?.let { finalValue ->  View.OnClickListener { finalValue(it) } })
		}
	
	var onEndIconAdditionalClickListener: ((View) -> Unit)? = null
		set(value) {
			field = value
			binding.imageEndIconAdditional.setOnClickListener(value?.let { finalValue ->  View.OnClickListener { finalValue(it) } })
		}
	
	fun setStartIconRes(@DrawableRes res: Int) {
		binding.imageStartIcon.setImageResource(res)
		// Like the drawable properties, loading an icon from a resource makes it visible.
		setStartIconVisible(true)
	}
	
	fun setStartIconTint(@ColorInt color: Int) {
		binding.imageStartIcon.setImageTintColor(color)
	}
	
	fun setStartIconVisible(value: Boolean) {
		binding.imageStartIcon.isVisible = value
	}
	
	fun setEndIconMainRes(@DrawableRes res: Int) {
		binding.imageEndIconMain.setImageResource(res)
		setEndIconMainVisible(true)
	}
	
	fun setEndIconMainTint(@ColorInt color: Int) {
		binding.imageEndIconMain.setImageTintColor(color)
	}
	
	fun setEndIconMainVisible(value: Boolean) {
		binding.imageEndIconMain.isVisible = value
	}
	
	fun setEndIconAdditionalRes(@DrawableRes res: Int) {
		binding.imageEndIconAdditional.setImageResource(res)
		setEndIconAdditionalVisible(true)
	}
	
	fun setEndIconAdditionalTint(@ColorInt color: Int) {
		binding.imageEndIconAdditional.setImageTintColor(color)
	}
	
	fun setEndIconAdditionalVisible(value: Boolean) {
		binding.imageEndIconAdditional.isVisible = value
	}
	
	/** Setter-call forms of the properties above, used by screens written against the Java form. */
	@JvmName("setTitleText")
	fun setTitle(value: String) {
		// The title property's setter already compiles to setTitle(String), so the JvmName above
		// renames this function to setTitleText to avoid two methods with the same JVM signature.
		title = value
	}
	
	@JvmName("setSubtitleText")
	fun setSubtitle(value: String?) {
		subtitle = value
	}
	
	/**
	 * Nullability is erased on the JVM, so this clashes with the property setter
	 * setOnStartIconClickListener(Function1) without the JvmName rename; the same holds for the
	 * two end-icon forms below.
	 */
	@JvmName("setStartIconClickListener")
	fun setOnStartIconClickListener(listener: (View) -> Unit) {
		onStartIconClickListener = listener
	}
	
	@JvmName("setEndIconMainClickListener")
	fun setOnEndIconMainClickListener(listener: (View) -> Unit) {
		onEndIconMainClickListener = listener
	}
	
	@JvmName("setEndIconAdditionalClickListener")
	fun setOnEndIconAdditionalClickListener(listener: (View) -> Unit) {
		onEndIconAdditionalClickListener = listener
	}
}
