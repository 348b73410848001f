/*
 * Builds the leading part of a TextInputLayout: a start icon followed by a prefix text, laid out
 * in a horizontal row. The constructor reads the style attributes, applies icon drawable, tint,
 * description, checkable state, size and scale type, and sets up the prefix view.
 * setStartIconVisible, updateVisibility and updateEditTextPadding keep the layout, the prefix
 * padding and the host's dummy drawables in sync whenever icon visibility changes. Each measure
 * pass also re-syncs the padding. getTotalWidth reports how far the start content reaches.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public final class StartCompoundLayout extends LinearLayout {
  public final TextInputLayout textInputLayout;
  public final AppCompatTextView prefixTextView;
  public final CharSequence prefixText;
  public final CheckableImageButton startIconView;
  public ColorStateList startIconTintList;
  public PorterDuff.Mode startIconTintMode;
  public int startIconSize;
  public boolean hidden;

  public StartCompoundLayout(TextInputLayout textInputLayout, StyledAttributes attributes) {
    super(textInputLayout.getContext());
    this.textInputLayout = textInputLayout;
    // The row starts GONE (8) and becomes visible in updateVisibility only if the icon or prefix
    // shows.
    this.setVisibility(8);
    this.setOrientation(0);
    // Wraps its width, fills the parent's height and aligns to the start edge of the frame.
    this.setLayoutParams(new FrameLayout.LayoutParams(-2, -1, 8388611));
    this.startIconView =
        (CheckableImageButton)
            LayoutInflater.from(this.getContext())
                .inflate(R.layout.design_text_input_start_icon, this, false);
    this.prefixTextView = new AppCompatTextView(this.getContext(), null);
    // At large font scale the icon's end margin is removed to leave more room for text.
    if (ResourceHelper.isLargeFontScale(this.getContext())) {
      ((ViewGroup.MarginLayoutParams) this.startIconView.getLayoutParams()).setMarginEnd(0);
    }

    // Clears click and long-click listeners, refreshing clickability after each so the button's
    // clickable state follows them.
    this.startIconView.setOnClickListener(null);
    CommonUtils.refreshIconClickable(this.startIconView);
    this.startIconView.setOnLongClickListener(null);
    CommonUtils.refreshIconClickable(this.startIconView);
    TypedArray typedArray = (TypedArray) attributes.typedArray;
    if (typedArray.hasValue(70)) {
      this.startIconTintList =
          ResourceHelper.getColorStateList(this.getContext(), attributes, 70);
    }

    if (typedArray.hasValue(71)) {
      this.startIconTintMode = TintModes.parseTintMode(typedArray.getInt(71, -1), null);
    }

    // Tint, description and checkable settings are read only when an icon drawable attribute is
    // present.
    if (typedArray.hasValue(67)) {
      Drawable drawable = attributes.getDrawable(67);
      this.startIconView.setImageDrawable(drawable);
      if (drawable != null) {
        // Tint is applied before the icon is shown so it never appears untinted.
        CommonUtils.applyIconTint(
            this.textInputLayout, this.startIconView, this.startIconTintList, this.startIconTintMode);
        this.setStartIconVisible(true);
        CommonUtils.refreshIconDrawableState(
            this.textInputLayout, this.startIconView, this.startIconTintList);
      } else {
        // A null drawable hides the icon and removes its listeners and description, so it stays
        // out of accessibility.
        this.setStartIconVisible(false);
        this.startIconView.setOnClickListener(null);
        CommonUtils.refreshIconClickable(this.startIconView);
        this.startIconView.setOnLongClickListener(null);
        CommonUtils.refreshIconClickable(this.startIconView);
        if (this.startIconView.getContentDescription() != null) {
          this.startIconView.setContentDescription(null);
          CommonUtils.syncTooltip(this.startIconView, null);
        }
      }

      if (typedArray.hasValue(66)) {
        CharSequence description = typedArray.getText(66);
        // Compared by reference, so the description and tooltip are updated only when a different
        // object is supplied.
        if (this.startIconView.getContentDescription() != description) {
          this.startIconView.setContentDescription(description);
          CommonUtils.syncTooltip(this.startIconView, description);
        }
      }

      // Checkable defaults to true when the attribute is missing; an accessibility event is sent
      // only when the value changes.
      boolean checkable = typedArray.getBoolean(65, true);
      if (this.startIconView.checkable != checkable) {
        this.startIconView.checkable = checkable;
        this.startIconView.sendAccessibilityEvent(0);
      }
    }

    int iconSize =
        typedArray.getDimensionPixelSize(
            68, this.getResources().getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size));
    if (iconSize < 0) {
      ArgumentErrors.raise("startIconSize cannot be less than 0");
      throw null;
    }
    // startIconSize starts at 0, so a size of 0 leaves the minimum width and height untouched.
    if (iconSize != this.startIconSize) {
      this.startIconSize = iconSize;
      this.startIconView.setMinimumWidth(this.startIconSize);
      this.startIconView.setMinimumHeight(this.startIconSize);
    }
    if (typedArray.hasValue(69)) {
      this.startIconView.setScaleType(CommonUtils.toScaleType(typedArray.getInt(69, -1)));
    }

    this.prefixTextView.setVisibility(8);
    this.prefixTextView.setId(R.id.textinput_prefix_text);
    this.prefixTextView.setLayoutParams(
        new LinearLayout.LayoutParams(-2, -2));
    // Live region 1 is polite, so accessibility services announce prefix changes without
    // interrupting.
    this.prefixTextView.setAccessibilityLiveRegion(1);
    // A missing text appearance gives resource id 0.
    this.prefixTextView.setTextAppearance(typedArray.getResourceId(61, 0));
    if (typedArray.hasValue(62)) {
      this.prefixTextView.setTextColor(attributes.getColorStateList(62));
    }

    CharSequence prefixText = typedArray.getText(60);

    // Empty text is stored as null so updateVisibility treats it as no prefix, though the view
    // still receives the raw text.
    this.prefixText = TextUtils.isEmpty(prefixText) ? null : prefixText;
    this.prefixTextView.setText(prefixText);
    this.updateVisibility();
    this.addView(this.startIconView);
    this.addView(this.prefixTextView);
    // Icon and prefix are added in this order, so the icon sits before the prefix in the row.
    this.startIconView.onCheckedChangeListener = new ClickCallback(21, this);
  }

  /**
   * Adds the row's start padding, the icon's measured width and end margin when it is VISIBLE, and
   * the prefix's start padding; for example 16 + (48 + 8) + 0 = 72.
   */
  public final int getTotalWidth() {
    View startIconView = this.startIconView;
    int iconWidth;
    if (startIconView.getVisibility() == 0) {
      int measuredWidth = startIconView.getMeasuredWidth();
      iconWidth =
          ((ViewGroup.MarginLayoutParams) startIconView.getLayoutParams()).getMarginEnd()
              + measuredWidth;
    } else {
      iconWidth = 0;
    }

    int paddingStart = this.getPaddingStart();
    return this.prefixTextView.getPaddingStart() + paddingStart + iconWidth;
  }

  public final void setStartIconVisible(boolean startIconVisible) {
    View startIconView = this.startIconView;
    int visibility = 0;
    boolean iconVisible;
    if (startIconView.getVisibility() == 0) {
      iconVisible = true;
    } else {
      iconVisible = false;
    }

    if (iconVisible != startIconVisible) {
      // Focus moves to the edit text before the icon is hidden, so it does not stay on a gone
      // view.
      if (!startIconVisible && startIconView.hasFocus()) {
        View editText = this.textInputLayout.editText;
        if (editText != null) {
          editText.requestFocus();
        }
      }

      if (!startIconVisible) {
        visibility = 8;
      }

      startIconView.setVisibility(visibility);
      // Padding is fixed first and visibility second, so the host's dummy drawables are refreshed
      // after the prefix padding is current.
      this.updateEditTextPadding();
      this.updateVisibility();
    }
  }

  /**
   * Gives the prefix view the edit text's compound top and bottom padding and a fixed end gap.
   */
  public final void updateEditTextPadding() {
    EditText editText = this.textInputLayout.editText;
    if (editText != null) {
      View icon = this.startIconView;
      int paddingStart = 0;
      boolean iconVisible = false;
      if (icon.getVisibility() == 0) {
        iconVisible = true;
      }

      // With a visible icon the prefix start padding is 0, since the icon already sits in front;
      // without one it copies the edit text's start padding.
      if (!iconVisible) {
        paddingStart = editText.getPaddingStart();
      }

      this.prefixTextView.setPaddingRelative(
              paddingStart,
              editText.getCompoundPaddingTop(),
              this.getContext()
                      .getResources()
                      .getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding),
              editText.getCompoundPaddingBottom());
    }
  }

  public final void updateVisibility() {
    int layoutVisibility = 8;
    boolean anyVisible = false;
    int prefixVisibility;
    // The prefix shows only when there is prefix text and hidden is false.
    if (this.prefixText != null && !this.hidden) {
      prefixVisibility = 0;
    } else {
      prefixVisibility = 8;
    }

    // The row stays VISIBLE while either the icon or the prefix is shown, and becomes GONE
    // otherwise.
    if (this.startIconView.getVisibility() == 0 || prefixVisibility == 0) {
      anyVisible = true;
    }

    if (anyVisible) {
      layoutVisibility = 0;
    }

    this.setVisibility(layoutVisibility);
    this.prefixTextView.setVisibility(prefixVisibility);
    // The host is told last so it sizes its start drawables from the visibility just set.
    this.textInputLayout.updateDummyDrawables();
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Re-syncs the prefix padding after every measure, since the edit text's compound paddings can
    // change between passes.
    this.updateEditTextPadding();
  }
}
