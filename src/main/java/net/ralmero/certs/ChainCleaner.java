/*
 * Rebuilds a server's certificate chain into leaf-to-trust-anchor order using a TrustRootIndex,
 * rejecting chains it cannot tie to a trusted certificate. Starting from the leaf, each round
 * first asks the index for a trusted signer of the last certificate and otherwise looks for its
 * signer among the remaining presented certificates, appending whichever it finds.
 */
package net.ralmero.certs;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.internal.tls.CertificateChainCleaner;
import okhttp3.internal.tls.TrustRootIndex;

/**
 * Cleans up certificate chains against an index of trusted certificates.
 */
public final class ChainCleaner extends CertificateChainCleaner {
  public final TrustRootIndex trustRootFinder;

  public ChainCleaner(TrustRootIndex trustRootFinder) {
    this.trustRootFinder = trustRootFinder;
  }

  /**
   * Returns a cleaned version of {@code chain} sorted from leaf to root and
   * with any certificates after the trusted CA certificate trimmed off.
   * This method throws if the chain cannot be trusted.
   */
  @Override
  public List clean(List chain, String hostname)
      throws SSLPeerUnverifiedException {
    Deque<Certificate> queue = new ArrayDeque<Certificate>(chain);
    boolean foundTrustedCertificate = false;

    List<Certificate> cleaned = new ArrayList<Certificate>();
    // The first presented certificate is taken as the leaf; an empty chain makes removeFirst throw
    // NoSuchElementException.
    cleaned.add(queue.removeFirst());

    // At most nine rounds, each adding at most one certificate, bound the work on a long or
    // looping chain.
    for (int c = 0; c < 9; c++) {
      X509Certificate toVerify = (X509Certificate) cleaned.get(cleaned.size() - 1);

      X509Certificate principalAuthority = trustRootFinder.findByIssuerAndSignature(toVerify);

      if (principalAuthority != null) {
        foundTrustedCertificate = true;

        // Add the trusted certificate unless it is the lone certificate itself
        if (cleaned.size() > 1 || !toVerify.equals(principalAuthority)) {
          cleaned.add(principalAuthority);
        }

        // Stop verifying if we get a self-signed cert.
        if (principalAuthority.getIssuerDN().equals(principalAuthority.getSubjectDN())) {
          boolean valid = false;
          try {
            principalAuthority.verify(principalAuthority.getPublicKey());
            valid = true;
          } catch (GeneralSecurityException e) {
            valid = false;
          }
          if (valid) {
            return cleaned;
          }
        }

        continue;
      }

      boolean foundSigner = false;

      for (Iterator<Certificate> i = queue.iterator(); i.hasNext(); ) {
        X509Certificate signingCert = (X509Certificate) i.next();
        if (!toVerify.getIssuerDN().equals(signingCert.getSubjectDN())) {
          continue;
        }
        boolean valid = false;
        try {
          toVerify.verify(signingCert.getPublicKey());
          valid = true;
        } catch (GeneralSecurityException e) {
          valid = false;
        }
        if (valid) {
          foundSigner = true;
          // Removing the signer keeps it from being matched again in a later round.
          i.remove();
          cleaned.add(signingCert);
          break;
        }
      }

      // With no signer found the chain ends here: it is returned if some trusted certificate was
      // reached earlier, otherwise it is rejected.
      if (!foundSigner) {
        if (!foundTrustedCertificate) {
          throw new SSLPeerUnverifiedException(
              "Failed to find a trusted cert that signed " + toVerify);
        }
        return cleaned;
      }
    }

    throw new SSLPeerUnverifiedException("Certificate chain too long: " + cleaned);
  }

  @Override public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ChainCleaner)) {
      return false;
    }
    ChainCleaner that = (ChainCleaner) other;
    return that.trustRootFinder.equals(trustRootFinder);
  }

  @Override public int hashCode() {
    return trustRootFinder.hashCode();
  }
}
