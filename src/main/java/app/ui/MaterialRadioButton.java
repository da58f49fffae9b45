/*
 * A radio button that applies Material theming. The constructor wraps the context in the Material
 * theme overlay, then reads a button tint and a flag from the MaterialRadioButton styleable, and
 * applies the tint if one is set. If the flag is on and the button still has no tint when
 * attached, it builds a four-state tint list from the theme's activated, on-surface and surface
 * colors, and caches that list in a field. Turning the flag off clears the button tint.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.telbevo.tdm.R;

public class MaterialRadioButton extends AppCompatRadioButton {

  // Enabled/disabled and checked/unchecked states, in the order of the tint colors.
  public static final int[][] STATE_LIST =
      new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };

  public ColorStateList materialTintList;
  public boolean useMaterialThemeColors;

  public MaterialRadioButton(Context context, AttributeSet attrs) {
    super(
        MaterialThemeOverlay.wrap(
            context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
        attrs,
        R.attr.radioButtonStyle);
    // getContext() returns the wrapped context, so the attributes below resolve against the
    // overlay theme rather than the caller's.
    context = getContext();
    TypedArray attributes =
        ThemeEnforcement.obtainStyledAttributes(
            context,
            attrs,
            R.styleable.MaterialRadioButton,
            R.attr.radioButtonStyle,
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
    // Only a value present at index 0 sets a tint; otherwise the tint already set up by the
    // superclass is kept.
    if (attributes.hasValue(0)) {
      CompoundButtonCompat.setButtonTintList(
          this, MaterialResources.getColorStateList(context, attributes, 0));
    }
    useMaterialThemeColors = attributes.getBoolean(1, false);
    // After recycle the array goes back to the system, so no attribute may be read from it
    // afterwards.
    attributes.recycle();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The theme colors are applied at attach time and only when no tint exists, so a tint set from
    // XML or code is not overwritten.
    if (useMaterialThemeColors
        && CompoundButtonCompat.getButtonTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;

    CompoundButtonCompat.setButtonTintList(this,
        useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    // The list is built on the first request and then reused, so theme color changes made later
    // are not picked up.
    if (materialTintList == null) {
      int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
      int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
      int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
      int[][] states = STATE_LIST;
      int[] colors = new int[states.length];
      // Each color matches the STATE_LIST row at the same index; both disabled rows use ALPHA_DISABLED, so
      // disabled buttons look the same checked or not.
      colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, MaterialColors.ALPHA_FULL);
      // When the button is enabled but unchecked, it takes the on-surface color at medium alpha
      // over the surface color.
      colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, MaterialColors.ALPHA_MEDIUM);
      colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, MaterialColors.ALPHA_DISABLED);
      colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, MaterialColors.ALPHA_DISABLED);
      materialTintList = new ColorStateList(states, colors);
    }

    return materialTintList;
  }
}
