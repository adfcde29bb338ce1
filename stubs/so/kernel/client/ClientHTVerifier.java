/* Stand-in for the host: the verifier of the client. */
package so.kernel.client;

import so.hte.D_HTE;
import so.kernel.core.HTVerifier;

public class ClientHTVerifier {
	public static HTVerifier getHTVerifier(D_HTE doc) {
		return HTVerifier.HTVerifierFactory.getCurrentFactory().getVerifier(doc);
	}
}
