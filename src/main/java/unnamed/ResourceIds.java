/*
 * Holds fixed integer resource ids as compile-time constants. Because they are static final int
 * literals, the compiler copies their values into any code that reads them. They keep these values
 * whatever the generated resource class holds.
 */
package unnamed;

/** Provides hard-coded resource id.
 * 
 */
public final class ResourceIds {
	
	public static final int idOne = 2131361795;
	public static final int idTwo = 2131361797;
	public static final int idThree = 2131361799;
	public static final int idFour = 2131361794;
	public static final int idFive = 2131361793;
	public static final int idSix = 2131361800;
	public static final int idSeven = 2131361803;
	public static final int idEight = 2131361796;
	public static final int idNine = 2131361798;
	public static final int idTen = 2131361806;
	public static final int idEleven = 2131361801;
	public static final int idTwelve = 2131361792;
	public static final int idThirteen = 2131361804;
	public static final int idFourteen = 2131361805;
	public static final int idFifteen = 2131361802;
}
