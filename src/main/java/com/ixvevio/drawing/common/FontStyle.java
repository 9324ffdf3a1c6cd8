/*
 * Immutable text style holding a size and an ARGB color, with the default typeface and
 * anti-aliasing fixed. Visibility is decided by the alpha byte of the color alone. equals and
 * hashCode cover the same four fields, so equal styles hash alike and can serve as map keys.
 */
package com.ixvevio.drawing.common;

import android.graphics.Typeface;

import java.util.Objects;

public class FontStyle extends Style
{
        public FontStyle(float textSize, int textColor)
        {
                this.textSize = textSize;
                this.textColor = textColor;
        }

        public final Typeface typeface = Typeface.DEFAULT;
        public final float textSize;
        public final int textColor;
        public final boolean antiAliasing = true;

        @Override
        public boolean isVisible()
        {
                // The unsigned shift leaves only the alpha byte as 0..255. For example, 0x80FF0000
                // gives 128 and is visible, while 0x00FFFFFF gives 0 and is not; a signed shift
                // would turn alpha of 0x80 or more negative.
                return (textColor >>> 24) > 0;
        }

        @Override
        public boolean equals(Object o)
        {
                if (this == o)
                {
                        return true;
                }
                // An exact class match means a subclass instance never equals a FontStyle.
                if (o == null || FontStyle.class != o.getClass())
                {
                        return false;
                }

                final FontStyle fontStyle = (FontStyle) o;

                // Float.compare treats NaN as equal to itself and separates 0.0 from -0.0,
                // matching how boxed floats hash in Objects.hash.
                if (Float.compare(fontStyle.textSize, textSize) != 0)
                {
                        return false;
                }
                if (textColor != fontStyle.textColor)
                {
                        return false;
                }
                if (antiAliasing != fontStyle.antiAliasing)
                {
                        return false;
                }
                return this.typeface.equals(fontStyle.typeface);
        }

        @Override
        public int hashCode()
        {
                // Hashes the same fields that equals compares.
                return Objects.hash(typeface, textSize, textColor, antiAliasing);
        }
}
