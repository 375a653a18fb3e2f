/*
 * Holds 20 int constants, viewA to viewT, that together use each value from 0x7f080000 to
 * 0x7f080013 once.
 */
package unnamed;

/**
 * <p>Resource ids.</p>
 *
 */
public final class ViewIds
{
   public static final int viewA = 0x7f080002;
   public static final int viewB = 0x7f080007;
   /**
    * viewC and viewD hold the two lowest values, 0x7f080000 and 0x7f080001.
    */
   public static final int viewC = 0x7f080000;
   public static final int viewD = 0x7f080001;
   public static final int viewE = 0x7f080006;
   public static final int viewF = 0x7f080008;
   public static final int viewG = 0x7f080004;
   public static final int viewH = 0x7f080005;
   public static final int viewI = 0x7f080003;
   public static final int viewJ = 0x7f08000d;
   /**
    * viewK takes 0x7f080011, out of step with its neighbours; viewQ and viewR hold the top two
    * values.
    */
   public static final int viewK = 0x7f080011;
   public static final int viewL = 0x7f08000a;
   public static final int viewM = 0x7f080009;
   public static final int viewN = 0x7f08000c;
   public static final int viewO = 0x7f08000b;
   public static final int viewP = 0x7f08000e;
   public static final int viewQ = 0x7f080012;
   public static final int viewR = 0x7f080013;
   public static final int viewS = 0x7f08000f;
   public static final int viewT = 0x7f080010;

}
