/**
 *
 * An interface that will be implemented to act as the
 * 'Observer' as defined in observer pattern
 */
interface midletObserver {

	/**
	 * Receives each record as text decoded from its raw bytes.
	 */
	public void notifyMidlet(String midletObserver);
}
