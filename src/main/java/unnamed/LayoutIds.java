package unnamed;

/**
 * <p>Resource ids.</p>
 *
 */
public final class LayoutIds
{
   /**
    * Values count up from 0x7f040000 to 0x7f04000a in declaration order, with no gaps.
    */
   public static final int layoutA = 0x7f040000;
   public static final int layoutB = 0x7f040001;
   public static final int layoutC = 0x7f040002;
   public static final int layoutD = 0x7f040003;
   public static final int layoutE = 0x7f040004;
   public static final int layoutF = 0x7f040005;
   public static final int layoutG = 0x7f040006;
   public static final int layoutH = 0x7f040007;
   public static final int layoutI = 0x7f040008;
   public static final int layoutJ = 0x7f040009;
   public static final int layoutK = 0x7f04000a;
}
