/*
 * Holds an integer mode that decides which int codes accepts lets through; the three constants
 * cover modes 0, 1 and 2.
 */
package unnamed;

public final class FilterMode {
   public final int mode;
   public static final FilterMode MODE_NONE = new FilterMode(0);
   public static final FilterMode MODE_EXCLUDE = new FilterMode(1);
   public static final FilterMode MODE_ONLY_TWO = new FilterMode(2);

   public FilterMode(int mode) {
      this.mode = mode;
   }

   /**
    * Mode 0 rejects every code, mode 1 accepts every code except 3 and 5, and any other mode
    * accepts only 2.
    */
   public final boolean accepts(int what) {
      boolean accepted;
      switch(this.mode) {
      case 0:
         return false;
      case 1:
         if (what != 3 && what != 5) {
            accepted = true;
         } else {
            accepted = false;
         }

         return accepted;
      default:
         if (what == 2) {
            accepted = true;
         } else {
            accepted = false;
         }

         return accepted;
      }
   }
}
