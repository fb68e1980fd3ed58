/*
 * Holds fixed groups of integer attribute ids as public static arrays, with no behaviour of its
 * own. Every array lists its ids in ascending order, and several groups overlap or repeat one
 * another. The arrays are final references, but their elements can still be reassigned by any
 * caller.
 */
package app.ui;

// Styleable attribute id arrays
public abstract class AttrIds {
   public static final int[] attrsPrimary = new int[]{16843247, 16843248, 16843249, 2130969137, 2130970115, 2130970116};
   public static final int[] attrsSecondary = new int[]{
      16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130969129, 2130969130, 2130969131, 2130969135, 2130969773, 2130969856
   };
   /**
    * Its one entry is the last entry of attrsWithValue.
    */
   public static final int[] attrsSingle = new int[]{2130970383};
   /**
    * Equals attrsWithValueCore followed by the single id in attrsSingle.
    */
   public static final int[] attrsWithValue = new int[]{16842930, 16843256, 2130969204, 2130969205, 2130970383};
   /**
    * Holds the first four entries of attrsWithValue, in the same order.
    */
   public static final int[] attrsWithValueCore = new int[]{16842930, 16843256, 2130969204, 2130969205};
   public static final int[] attrsLarge = new int[]{
      16842754,
      16842765,
      16842766,
      16842994,
      16843233,
      16843238,
      16843240,
      16843241,
      16843242,
      16843243,
      16843244,
      16843245,
      16843246,
      16843491,
      16844124,
      16844129,
      2130968691,
      2130968693,
      2130969120,
      2130969125,
      2130969188,
      2130969190,
      2130969305,
      2130969375,
      2130969380,
      2130969415,
      2130969449,
      2130969465,
      2130969789,
      2130969820,
      2130969955,
      2130970005,
      2130970040,
      2130970114,
      2130970273,
      2130970433
   };
   public static final int[] attrsSmall = new int[]{16843239, 2130969407, 2130969790};
   public static final int[] attrsPair = new int[]{16843039, 16843040, 2130969669, 2130969677};
   public static final int[] attrsMisc = new int[]{16842994, 16843062, 2130968626, 2130969691, 2130969951, 2130970017, 2130970357};
   /**
    * Contains every id of attrsPrimary in the same relative order, plus four further ids placed
    * between them.
    */
   public static final int[] attrsTheme = new int[]{
      16843247, 16843248, 16843249, 16843627, 16843628, 2130969137, 2130970115, 2130970116, 2130970128, 2130970129
   };
   /**
    * Same contents and order as attrsTheme, but a separate array object, so changing one leaves
    * the other unchanged.
    */
   public static final int[] attrsThemeAlt = new int[]{
      16843247, 16843248, 16843249, 16843627, 16843628, 2130969137, 2130970115, 2130970116, 2130970128, 2130970129
   };
}
