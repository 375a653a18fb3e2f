/*
 * Holds 120 int constants with the 0x7f02 prefix. Together they use every value from 0x7f020000 to
 * 0x7f020077 exactly once, though declaration order does not follow value order.
 */
package unnamed;

/**
 * <p>IDs of R.drawable type.</p>
 *
 */
public final class DrawableIds
{
   /**
    * drawableUpperA to drawableUpperJ run consecutively from 0x7f020017 to 0x7f020020.
    */
   public static final int drawableUpperA = 0x7f020017;
   public static final int drawableUpperB = 0x7f020018;
   public static final int drawableUpperC = 0x7f020019;
   public static final int drawableUpperD = 0x7f02001a;
   public static final int drawableUpperE = 0x7f02001b;
   public static final int drawableUpperF = 0x7f02001c;
   public static final int drawableUpperG = 0x7f02001d;
   public static final int drawableUpperH = 0x7f02001e;
   public static final int drawableUpperI = 0x7f02001f;
   public static final int drawableUpperJ = 0x7f020020;
   /**
    * drawableUpperK breaks the run with 0x7f02005e, which lies between drawableJ and drawableBp in
    * value.
    */
   public static final int drawableUpperK = 0x7f02005e;
   /**
    * drawableUpperL to drawableUpperN resume the low run at 0x7f020021 to 0x7f020023.
    */
   public static final int drawableUpperL = 0x7f020021;
   public static final int drawableUpperM = 0x7f020022;
   public static final int drawableUpperN = 0x7f020023;
   /**
    * drawableUpperO to drawableUpperT take high values: O is 0x7f02006f, P to R are 0x7f02006a to
    * 0x7f02006c, and T comes before S in value.
    */
   public static final int drawableUpperO = 0x7f02006f;
   public static final int drawableUpperP = 0x7f02006a;
   public static final int drawableUpperQ = 0x7f02006b;
   public static final int drawableUpperR = 0x7f02006c;
   public static final int drawableUpperS = 0x7f020075;
   public static final int drawableUpperT = 0x7f020074;
   /**
    * drawableUpperU and drawableUpperV continue the low run at 0x7f020024 and 0x7f020025, then
    * drawableUpperW jumps to 0x7f020073.
    */
   public static final int drawableUpperU = 0x7f020024;
   public static final int drawableUpperV = 0x7f020025;
   public static final int drawableUpperW = 0x7f020073;
   /**
    * drawableUpperX to drawableUpperZ end the low run at 0x7f020026 to 0x7f020028; the next value,
    * 0x7f020029, belongs to drawableAa.
    */
   public static final int drawableUpperX = 0x7f020026;
   public static final int drawableUpperY = 0x7f020027;
   public static final int drawableUpperZ = 0x7f020028;

   /**
    * drawableA and drawableB hold the two highest values, 0x7f020076 and 0x7f020077.
    */
   public static final int drawableA = 0x7f020076;
   /**
    * drawableAa to drawableAx count up one by one from 0x7f020029 to 0x7f020040, 24 values.
    */
   public static final int drawableAa = 0x7f020029;
   public static final int drawableAb = 0x7f02002a;
   public static final int drawableAc = 0x7f02002b;
   public static final int drawableAd = 0x7f02002c;
   public static final int drawableAe = 0x7f02002d;
   public static final int drawableAf = 0x7f02002e;
   public static final int drawableAg = 0x7f02002f;
   public static final int drawableAh = 0x7f020030;
   public static final int drawableAi = 0x7f020031;
   public static final int drawableAj = 0x7f020032;
   public static final int drawableAk = 0x7f020033;
   public static final int drawableAl = 0x7f020034;
   public static final int drawableAm = 0x7f020035;
   public static final int drawableAn = 0x7f020036;
   public static final int drawableAo = 0x7f020037;
   public static final int drawableAp = 0x7f020038;
   public static final int drawableAq = 0x7f020039;
   public static final int drawableAr = 0x7f02003a;
   public static final int drawableAs = 0x7f02003b;
   public static final int drawableAt = 0x7f02003c;
   public static final int drawableAu = 0x7f02003d;
   public static final int drawableAv = 0x7f02003e;
   public static final int drawableAw = 0x7f02003f;
   public static final int drawableAx = 0x7f020040;
   /**
    * drawableAy and drawableAz are in descending value order, 0x7f02006e then 0x7f02006d.
    */
   public static final int drawableAy = 0x7f02006e;
   public static final int drawableAz = 0x7f02006d;
   /**
    * drawableAA and drawableAB are also in descending order, 0x7f020072 then 0x7f020071.
    */
   public static final int drawableAA = 0x7f020072;
   public static final int drawableAB = 0x7f020071;
   /**
    * drawableAC to drawableAF follow drawableAx directly with 0x7f020041 to 0x7f020044.
    */
   public static final int drawableAC = 0x7f020041;
   public static final int drawableAD = 0x7f020042;
   public static final int drawableAE = 0x7f020043;
   public static final int drawableAF = 0x7f020044;
   /**
    * drawableAG to drawableAP fill 0x7f020060 to 0x7f020069 in shuffled order; for example,
    * drawableAO is 0x7f020061 and drawableAP is 0x7f020065.
    */
   public static final int drawableAG = 0x7f020060;
   public static final int drawableAH = 0x7f020063;
   public static final int drawableAI = 0x7f020066;
   public static final int drawableAJ = 0x7f020067;
   public static final int drawableAK = 0x7f020062;
   public static final int drawableAL = 0x7f020069;
   public static final int drawableAM = 0x7f020068;
   public static final int drawableAN = 0x7f020064;
   public static final int drawableAO = 0x7f020061;
   public static final int drawableAP = 0x7f020065;
   /**
    * drawableAQ to drawableAZ resume at 0x7f020045 and count up to 0x7f02004e.
    */
   public static final int drawableAQ = 0x7f020045;
   public static final int drawableAR = 0x7f020046;
   public static final int drawableAS = 0x7f020047;
   public static final int drawableAT = 0x7f020048;
   public static final int drawableAU = 0x7f020049;
   public static final int drawableAV = 0x7f02004a;
   public static final int drawableAW = 0x7f02004b;
   public static final int drawableAX = 0x7f02004c;
   public static final int drawableAY = 0x7f02004d;
   public static final int drawableAZ = 0x7f02004e;
   public static final int drawableB = 0x7f020077;
   /**
    * drawableBa to drawableBh continue from 0x7f02004f to 0x7f020056; drawableBi alone jumps to
    * 0x7f020070.
    */
   public static final int drawableBa = 0x7f02004f;
   public static final int drawableBb = 0x7f020050;
   public static final int drawableBc = 0x7f020051;
   public static final int drawableBd = 0x7f020052;
   public static final int drawableBe = 0x7f020053;
   public static final int drawableBf = 0x7f020054;
   public static final int drawableBg = 0x7f020055;
   public static final int drawableBh = 0x7f020056;
   public static final int drawableBi = 0x7f020070;
   /**
    * drawableBj to drawableBo carry on at 0x7f020057 to 0x7f02005c, and drawableBp takes
    * 0x7f02005f.
    */
   public static final int drawableBj = 0x7f020057;
   public static final int drawableBk = 0x7f020058;
   public static final int drawableBl = 0x7f020059;
   public static final int drawableBm = 0x7f02005a;
   public static final int drawableBn = 0x7f02005b;
   public static final int drawableBo = 0x7f02005c;
   public static final int drawableBp = 0x7f02005f;
   /**
    * drawableC to drawableI hold the lowest values, 0x7f020000 to 0x7f020006.
    */
   public static final int drawableC = 0x7f020000;
   public static final int drawableD = 0x7f020001;
   public static final int drawableE = 0x7f020002;
   public static final int drawableF = 0x7f020003;
   public static final int drawableG = 0x7f020004;
   public static final int drawableH = 0x7f020005;
   public static final int drawableI = 0x7f020006;
   /**
    * drawableJ takes 0x7f02005d, just below drawableUpperK's 0x7f02005e.
    */
   public static final int drawableJ = 0x7f02005d;
   /**
    * drawableK to drawableZ count up from 0x7f020007 to 0x7f020016, ending just before
    * drawableUpperA's 0x7f020017.
    */
   public static final int drawableK = 0x7f020007;
   public static final int drawableL = 0x7f020008;
   public static final int drawableM = 0x7f020009;
   public static final int drawableN = 0x7f02000a;
   public static final int drawableO = 0x7f02000b;
   public static final int drawableP = 0x7f02000c;
   public static final int drawableQ = 0x7f02000d;
   public static final int drawableR = 0x7f02000e;
   public static final int drawableS = 0x7f02000f;
   public static final int drawableT = 0x7f020010;
   public static final int drawableU = 0x7f020011;
   public static final int drawableV = 0x7f020012;
   public static final int drawableW = 0x7f020013;
   public static final int drawableX = 0x7f020014;
   public static final int drawableY = 0x7f020015;
   public static final int drawableZ = 0x7f020016;
}
