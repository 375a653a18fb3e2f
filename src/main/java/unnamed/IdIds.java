package unnamed;

/**
 * <p>Resource ids.</p>
 *
 */
public final class IdIds
{
   /**
    * Values are out of numeric order. Together they cover 0x7f070000 to 0x7f07000e exactly once
    * each, so look up by name.
    */
   public static final int idA = 0x7f070000;
   public static final int idB = 0x7f070004;
   public static final int idC = 0x7f070006;
   public static final int idD = 0x7f070007;
   public static final int idE = 0x7f070008;
   public static final int idF = 0x7f070002;
   public static final int idG = 0x7f070005;
   public static final int idH = 0x7f07000a;
   public static final int idI = 0x7f07000b;
   public static final int idJ = 0x7f070009;
   public static final int idK = 0x7f07000c;
   public static final int idL = 0x7f07000d;
   public static final int idM = 0x7f07000e;
   public static final int idN = 0x7f070003;
   public static final int idO = 0x7f070001;

}
