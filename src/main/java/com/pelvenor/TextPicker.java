package com.pelvenor;

public class TextPicker {
   public String format;
   public int minValue;
   public int maxValue;
   public CharSequence[] displayedValues;
   public int value;

   public TextPicker() {
   }

   // Label for the given value: the displayed value if set, otherwise the value run through the format.
   public CharSequence getDisplayedValue(int index) {
      CharSequence[] values = this.displayedValues;
      // With no displayedValues, format must be non-null; otherwise index must lie within the
      // array bounds.
      return values == null ? String.format(this.format, index) : values[index];
   }
}
