// Stand-in for Google Play in-app billing (the IabHelper sample library): the billing exception.
package billing;

public class IabException extends Exception {
    public final IabResult result;

    public IabException(int response, String message) {
        super(message);
        result = new IabResult(response, message);
    }
}
