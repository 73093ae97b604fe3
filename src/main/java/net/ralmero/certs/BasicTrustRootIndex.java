/*
 * Lets okhttp's chain cleaner find, among a fixed set of trusted certificates, the one that signed
 * a given certificate. The constructor groups the certificates by subject name;
 * findByIssuerAndSignature uses the certificate's issuer name to pick candidates and accepts the
 * first whose public key verifies the signature.
 */
package net.ralmero.certs;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import okhttp3.internal.tls.TrustRootIndex;

/**
 * Indexes trusted certificates by subject to find the one that signed
 * a given certificate.
 */
public final class BasicTrustRootIndex implements TrustRootIndex {
  /**
   * Several trusted certificates may share a subject, so each name maps to a set; insertion order
   * decides which candidate is tried first.
   */
  public final LinkedHashMap<X500Principal, Set<X509Certificate>> subjectIndex;

  /**
   * Indexes the given trusted certificates by their subject.
   */
  public BasicTrustRootIndex(X509Certificate... trustedCerts) {
    this.subjectIndex = new LinkedHashMap<X500Principal, Set<X509Certificate>>();
    for (X509Certificate trustedCert : trustedCerts) {
      X500Principal subject = trustedCert.getSubjectX500Principal();
      Set<X509Certificate> subjectCerts = subjectIndex.get(subject);
      if (subjectCerts == null) {
        subjectCerts = new LinkedHashSet<X509Certificate>(1);
        subjectIndex.put(subject, subjectCerts);
      }
      subjectCerts.add(trustedCert);
    }
  }

  @Override public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
    X500Principal issuer = cert.getIssuerX500Principal();

    Set<X509Certificate> rootCerts = subjectIndex.get(issuer);
    if (rootCerts == null) {
      return null; // No trusted certs have that issuer.
    }

    for (X509Certificate rootCert : rootCerts) {
      PublicKey publicKey = rootCert.getPublicKey();
      try {
        // A matching issuer name alone is not enough: verify throws unless this root's key made
        // the signature, and any such exception just moves on to the next candidate.
        cert.verify(publicKey);
        return rootCert;
      } catch (Exception ignored) {
      }
    }

    return null;
  }

  @Override public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof BasicTrustRootIndex)) {
      return false;
    }
    BasicTrustRootIndex that = (BasicTrustRootIndex) other;
    return that.subjectIndex.equals(this.subjectIndex);
  }

  @Override public int hashCode() {
    return subjectIndex.hashCode();
  }
}
