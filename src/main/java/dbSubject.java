/**
 *
 *See the Ddscription of the 'midletObserver' class
 */
interface dbSubject {

   /**
    * The given observer is the one to be notified on database changes.
    */
   public void registerMIDlet(midletObserver obj );

}
