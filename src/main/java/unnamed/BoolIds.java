/*
 * Holds three int constants, 0x7f060000 to 0x7f060002; boolA has the highest value.
 */
package unnamed;

/**
 * <p>Resource ids.</p>
 *
 */
public final class BoolIds
{
   public static final int boolB = 0x7f060000;
   public static final int boolC = 0x7f060001;
   public static final int boolA = 0x7f060002;
}
