/*
 * Holds 54 int constants with the 0x7f0b prefix. They use every value from 0x7f0b0000 to
 * 0x7f0b0035 exactly once, in an order unrelated to their names.
 */
package unnamed;

/**
 * <p>Resource ids.</p>
 *
 */
public final class StringIds
{
   public static final int stringUpperA = 0x7f0b0006;
   /**
    * stringUpperB to stringUpperJ fill 0x7f0b0017 to 0x7f0b001f between them, nine values in
    * shuffled order.
    */
   public static final int stringUpperB = 0x7f0b0018;
   public static final int stringUpperC = 0x7f0b0019;
   public static final int stringUpperD = 0x7f0b001f;
   public static final int stringUpperE = 0x7f0b001d;
   public static final int stringUpperF = 0x7f0b001b;
   public static final int stringUpperG = 0x7f0b0017;
   public static final int stringUpperH = 0x7f0b001e;
   public static final int stringUpperI = 0x7f0b001c;
   public static final int stringUpperJ = 0x7f0b001a;
   public static final int stringUpperK = 0x7f0b000e;
   public static final int stringUpperL = 0x7f0b0021;
   public static final int stringUpperM = 0x7f0b0022;
   /**
    * stringUpperN, Q, R, T and U hold 0x7f0b0031 to 0x7f0b0035, the top of the range.
    */
   public static final int stringUpperN = 0x7f0b0033;
   public static final int stringUpperO = 0x7f0b000f;
   public static final int stringUpperP = 0x7f0b002b;
   public static final int stringUpperQ = 0x7f0b0035;
   public static final int stringUpperR = 0x7f0b0034;
   public static final int stringUpperS = 0x7f0b002a;
   public static final int stringUpperT = 0x7f0b0031;
   public static final int stringUpperU = 0x7f0b0032;
   /**
    * stringUpperV, W and Y are 0x7f0b0003 to 0x7f0b0005, with stringUpperA next at 0x7f0b0006.
    */
   public static final int stringUpperV = 0x7f0b0003;
   public static final int stringUpperW = 0x7f0b0004;
   public static final int stringUpperX = 0x7f0b0012;
   public static final int stringUpperY = 0x7f0b0005;
   public static final int stringUpperZ = 0x7f0b0009;

   /**
    * The lower-case names include stringAa and stringAb alongside stringA to stringZ, 28 names in
    * all.
    */
   public static final int stringA = 0x7f0b0010;
   public static final int stringAa = 0x7f0b0008;
   public static final int stringAb = 0x7f0b002e;
   public static final int stringB = 0x7f0b0028;
   public static final int stringC = 0x7f0b0029;
   public static final int stringD = 0x7f0b002f;
   public static final int stringE = 0x7f0b0030;
   /**
    * stringF, stringH and stringG hold the three lowest values, 0x7f0b0000 to 0x7f0b0002.
    */
   public static final int stringF = 0x7f0b0000;
   public static final int stringG = 0x7f0b0002;
   public static final int stringH = 0x7f0b0001;
   public static final int stringI = 0x7f0b0007;
   public static final int stringJ = 0x7f0b000b;
   public static final int stringK = 0x7f0b000d;
   public static final int stringL = 0x7f0b000c;
   public static final int stringM = 0x7f0b0020;
   public static final int stringN = 0x7f0b0011;
   public static final int stringO = 0x7f0b002c;
   public static final int stringP = 0x7f0b0013;
   public static final int stringQ = 0x7f0b0014;
   /**
    * stringR, stringT and stringS take 0x7f0b0025 to 0x7f0b0027, with T before S in value.
    */
   public static final int stringR = 0x7f0b0025;
   public static final int stringS = 0x7f0b0027;
   public static final int stringT = 0x7f0b0026;
   public static final int stringU = 0x7f0b0015;
   public static final int stringV = 0x7f0b0016;
   public static final int stringW = 0x7f0b000a;
   public static final int stringX = 0x7f0b0024;
   public static final int stringY = 0x7f0b002d;
   public static final int stringZ = 0x7f0b0023;

}
