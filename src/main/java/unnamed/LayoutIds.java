/*
 * Holds two blocks of int constants, eleven with the 0x7f04 prefix and 31 with the 0x7f03 prefix,
 * 42 in all.
 */
package unnamed;

/**
 * <p>Resource ids.</p>
 *
 */
public final class LayoutIds
{
   /**
    * layoutA to layoutK step by one from 0x7f040000 to 0x7f04000a, so each letter's position gives
    * the low byte; layoutD, three letters after layoutA, is 0x7f040003.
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
   /**
    * layoutK, at 0x7f04000a, is the last value of the first block.
    */
   public static final int layoutK = 0x7f04000a;

   /**
    * Values count up from 0x7f030000 to 0x7f03001e in declaration order. The 0x7f03 prefix keeps
    * them apart from the 0x7f04 values above.
    */
   public static final int layoutTwoA = 0x7f030000;
   /**
    * Each name's offset from layoutTwoA is its letter's position: layoutTwoB is one step up, and
    * layoutTwoZ is 25 steps up, at 0x7f030019.
    */
   public static final int layoutTwoB = 0x7f030001;
   public static final int layoutTwoC = 0x7f030002;
   public static final int layoutTwoD = 0x7f030003;
   public static final int layoutTwoE = 0x7f030004;
   public static final int layoutTwoF = 0x7f030005;
   public static final int layoutTwoG = 0x7f030006;
   public static final int layoutTwoH = 0x7f030007;
   public static final int layoutTwoI = 0x7f030008;
   public static final int layoutTwoJ = 0x7f030009;
   public static final int layoutTwoK = 0x7f03000a;
   public static final int layoutTwoL = 0x7f03000b;
   public static final int layoutTwoM = 0x7f03000c;
   public static final int layoutTwoN = 0x7f03000d;
   public static final int layoutTwoO = 0x7f03000e;
   public static final int layoutTwoP = 0x7f03000f;
   public static final int layoutTwoQ = 0x7f030010;
   public static final int layoutTwoR = 0x7f030011;
   public static final int layoutTwoS = 0x7f030012;
   public static final int layoutTwoT = 0x7f030013;
   public static final int layoutTwoU = 0x7f030014;
   public static final int layoutTwoV = 0x7f030015;
   public static final int layoutTwoW = 0x7f030016;
   public static final int layoutTwoX = 0x7f030017;
   public static final int layoutTwoY = 0x7f030018;
   public static final int layoutTwoZ = 0x7f030019;
   /**
    * After layoutTwoZ the upper-case suffixes carry the count on, starting from 0x7f03001a.
    */
   public static final int layoutTwoUpperA = 0x7f03001a;
   public static final int layoutTwoUpperB = 0x7f03001b;
   public static final int layoutTwoUpperC = 0x7f03001c;
   public static final int layoutTwoUpperD = 0x7f03001d;
   /**
    * layoutTwoUpperE is the 31st and last value of its block.
    */
   public static final int layoutTwoUpperE = 0x7f03001e;
}
