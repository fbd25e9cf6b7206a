import java.util.Random;

/**
 * The random source n6Algol draws its record indices from
 */
class myAlgol implements randAlgol {
	private Random random = new Random();

	/**
	 * @return a random index from 0 up to, but not including, upperlimit
	 */
	public int nextn6Int(int upperlimit) {
		// Random.nextInt throws IllegalArgumentException when upperlimit is zero or negative.
		return random.nextInt(upperlimit);
	}

	public int nextn6(int upperlimit) { return nextn6Int(upperlimit); }
}
