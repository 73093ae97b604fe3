/*
 * Checks that a TLS peer's certificate was issued for the host being contacted. verify takes the
 * first peer certificate and hands it to matchesCertificate, which compares an IP literal with
 * IP-type subject alternative names and a host name with DNS-type names, allowing one leading
 * wildcard label. getSubjectAltNamesOfType extracts the names of one type for both the matcher and
 * getAllSubjectAltNames.
 */
package net.ralmero.certs;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import okhttp3.internal.Util;

/**
 *  Verifies that a host name matches the subject alternative names of the
 *  peer's certificate.
 */
public final class CertHostnameVerifier implements HostnameVerifier {
  public static final CertHostnameVerifier DEFAULT = new CertHostnameVerifier();

  /**
   * Type tags that X509Certificate.getSubjectAlternativeNames reports for dNSName and iPAddress
   * entries.
   */
  private static final int SUBJECT_ALTERNATIVE_NAME_DNS = 2;
  private static final int SUBJECT_ALTERNATIVE_NAME_IP_ADDRESS = 7;

  @Override public boolean verify(String host, SSLSession session) {
    try {
      Certificate[] serverCertificates = session.getPeerCertificates();
      // The peer's own certificate comes first in the array; an SSLException while reading the
      // peers, such as an unverified peer, makes the host fail.
      X509Certificate x509 = (X509Certificate) serverCertificates[0];
      return CertHostnameVerifier.matchesCertificate(host, x509);
    } catch (SSLException e) {
      return false;
    }
  }

  /**
   * Returns true if the host name (or IP address) is listed in the certificate.
   */
  public static boolean matchesCertificate(String hostname, X509Certificate certificate) {
    // IP literals are compared as plain strings, ignoring case, and never against DNS names or
    // wildcards.
    if (Util.verifyAsIpAddress(hostname)) {
      for (String it : getSubjectAltNamesOfType(certificate, SUBJECT_ALTERNATIVE_NAME_IP_ADDRESS)) {
        if (hostname.equalsIgnoreCase(it)) {
          return true;
        }
      }
      return false;
    }

    String normalizedHostName = hostname.toLowerCase(Locale.US);
    for (String altDnsNameList : getSubjectAltNamesOfType(certificate, SUBJECT_ALTERNATIVE_NAME_DNS)) {
      String altDNSName = altDnsNameList;
      boolean match = true;
      // An empty host, a leading dot or a trailing double dot rejects every candidate name; the
      // same rules then screen each certificate name.
      if (normalizedHostName == null || normalizedHostName.length() == 0 || normalizedHostName.startsWith(".") ||
          normalizedHostName.endsWith("..")) {
        match = false; // Server name seems broken.
      } else {
        if (altDNSName == null || altDNSName.length() == 0 || altDNSName.startsWith(".") ||
            altDNSName.endsWith("..")) {
          match = false; // Certificate seems broken.
        } else {
          // Make sure both names are FQDNs
          if (!normalizedHostName.endsWith(".")) {
            // Appending a trailing dot makes "host.example.com" and "host.example.com." compare
            // equal; the host keeps the dot across later loop turns, which the endsWith check
            // makes harmless.
            normalizedHostName += '.';
          }
          if (!altDNSName.endsWith(".")) {
            altDNSName += '.';
          }

          altDNSName = altDNSName.toLowerCase(Locale.US);

          // Compare without wildcard
          if (!altDNSName.contains("*")) {
            if (!normalizedHostName.equals(altDNSName)) {
              match = false;
            }
          }

          // Only a single leading "*." wildcard label is accepted
          else if (
              !altDNSName.startsWith("*.") ||
                  altDNSName.indexOf('*', 1) != -1 ||
                  normalizedHostName.length() < altDNSName.length() ||
                  "*.".equals(altDNSName)) {
            // Rejects wildcards that are not a leading "*.", that contain a second '*', that are
            // longer than the host, or that are just "*.".
            match = false;
          } else {
            String suffix = altDNSName.substring(1);
            if (!normalizedHostName.endsWith(suffix)) {
              match = false;
            } else {
              int suffix_start_offset = normalizedHostName.length() - suffix.length();
              if (suffix_start_offset > 0 &&
                  normalizedHostName.lastIndexOf('.', suffix_start_offset - 1) != -1) {
                match = false; // Wildcard cannot match subdomains
              }
            }
          }
        }
      }
      if (match) {
        return true;
      }
    }

    return false;
  }

  /**
   * Retrieves the subject alternative names (IP addresses first, then DNS names) from a given certificate
   */
  public static ArrayList getAllSubjectAltNames(final X509Certificate certificate) {
    final List<String> altIpAddresses = getSubjectAltNamesOfType(certificate, SUBJECT_ALTERNATIVE_NAME_IP_ADDRESS);
    final List<String> altDnsNames = getSubjectAltNamesOfType(certificate, SUBJECT_ALTERNATIVE_NAME_DNS);
    final ArrayList allSubjectAltNames = new ArrayList(altIpAddresses.size() + altDnsNames.size());
    allSubjectAltNames.addAll(altIpAddresses);
    allSubjectAltNames.addAll(altDnsNames);
    return allSubjectAltNames;
  }

  /**
   * Returns the subject alternative names of a certain type, or an empty list if they cannot be parsed.
   */
  public static List<String> getSubjectAltNamesOfType(X509Certificate certificate, int type) {
    List<String> result = new ArrayList<String>();

    try {
      Collection<List<?>> subjectAltNames = certificate.getSubjectAlternativeNames();
      if (subjectAltNames == null) {
        return Collections.emptyList();
      }
      for (List<?> subjectAltName : subjectAltNames) {
        // Each entry is a list whose first item is the Integer type tag and second the value;
        // entries too short or with null parts are skipped.
        if (subjectAltName == null || subjectAltName.size() < 2) {
          continue;
        }
        Integer altNameType = (Integer) subjectAltName.get(0);
        if (altNameType == null) {
          continue;
        }
        if (altNameType == type) {
          String altName = (String) subjectAltName.get(1);
          if (altName != null) {
            result.add(altName);
          }
        }
      }
      return result;
    } catch (CertificateParsingException e) {
      // A certificate whose extension cannot be parsed is treated as having no names, so
      // matchesCertificate returns false for it.
      return Collections.emptyList();
    }
  }
}
