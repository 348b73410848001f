package unnamed;

import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;

import java.util.Comparator;

public final class ButtonOrderComparator implements Comparator {
   public final MaterialButtonGroup group;

   public ButtonOrderComparator(MaterialButtonGroup group) {
      this.group = group;
   }

   // Orders buttons by their checked state, then pressed state, then position in the group
   @Override
   public final int compare(Object first, Object second) {
      MaterialButton firstButton = (MaterialButton)first;
      MaterialButton secondButton = (MaterialButton)second;
      // Boolean.compareTo puts false before true, so unchecked buttons come first, then
      // unpressed ones.
      int result = Boolean.valueOf(firstButton.isChecked()).compareTo(secondButton.isChecked());
      if (result != 0) {
         return result;
      } else {
         result = Boolean.valueOf(firstButton.isPressed()).compareTo(secondButton.isPressed());
         if (result != 0) {
            return result;
         } else {
            ViewGroup group = this.group;
            // indexOfChild gives -1 for a view outside the group, so such a button sorts first
            // among ties.
            result = group.indexOfChild(firstButton);
            int secondIndex = group.indexOfChild(secondButton);
            return Integer.compare(result, secondIndex);
         }
      }
   }
}
