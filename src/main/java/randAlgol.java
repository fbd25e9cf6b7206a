/**
 * Declares two methods that each return an int for a given upper limit.
 */
public interface randAlgol {
	public int nextn6Int(int upperlimit);
	public int nextn6(int upperlimit);
		
}
