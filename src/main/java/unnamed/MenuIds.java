/*
 * Holds 17 int constants, menuA to menuQ, covering each value from 0x7f090000 to 0x7f090010
 * exactly once.
 */
package unnamed;

/**
 * <p>Resource ids.</p>
 *
 */
public final class MenuIds
{
   public static final int menuA = 0x7f090000;
   /**
    * menuB takes 0x7f09000d, far out of letter order; menuC to menuE then resume at 0x7f090001.
    */
   public static final int menuB = 0x7f09000d;
   public static final int menuC = 0x7f090001;
   public static final int menuD = 0x7f090002;
   public static final int menuE = 0x7f090003;
   public static final int menuF = 0x7f090006;
   public static final int menuG = 0x7f09000b;
   public static final int menuH = 0x7f09000c;
   public static final int menuI = 0x7f090008;
   public static final int menuJ = 0x7f090007;
   public static final int menuK = 0x7f090009;
   public static final int menuL = 0x7f09000f;
   public static final int menuM = 0x7f090010;
   public static final int menuN = 0x7f09000a;
   public static final int menuO = 0x7f09000e;
   public static final int menuP = 0x7f090005;
   /**
    * menuQ and menuP sit at 0x7f090004 and 0x7f090005, filling the gap below menuF.
    */
   public static final int menuQ = 0x7f090004;

}
