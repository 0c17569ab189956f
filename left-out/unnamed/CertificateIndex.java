/*
 * Indexes certificates by subject name so that a certificate's issuer can be looked up and
 * confirmed by signature. The constructor groups the given certificates into insertion-ordered
 * sets keyed by subject X500Principal. transform takes a certificate's issuer principal, walks the
 * matching set, and returns the first candidate whose public key verifies the certificate, or null
 * when none does. Equality and hash code depend only on that map.
 */
package unnamed;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateIndex implements CertificateTransformer {
   public final LinkedHashMap certsByPrincipal;

   public CertificateIndex(X509Certificate... certificates) {
      LinkedHashMap map = new LinkedHashMap();
      int count = certificates.length;
      int index = 0;

      while(true) {
         if (index >= count) {
            this.certsByPrincipal = map;
            return;
         }

         X509Certificate certificate = certificates[index];
         X500Principal subject = certificate.getSubjectX500Principal();
         // Certificates sharing a subject share one set, and an exact duplicate certificate is
         // stored once because sets drop equal elements.
         Object bucket = map.get(subject);
         if ((Set)bucket == null) {
            bucket = new LinkedHashSet();
            map.put(subject, bucket);
         }

         ((Set)bucket).add(certificate);
         ++index;
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (other != this) {
         if (other instanceof CertificateIndex) {
            other = ((CertificateIndex)other).certsByPrincipal;
            LinkedHashMap own = this.certsByPrincipal;
            if (Integers.areEqual(other, own)) {
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.certsByPrincipal.hashCode();
   }

   @Override
   public final X509Certificate transform(X509Certificate certificate) {
      X500Principal issuer = certificate.getIssuerX500Principal();
      LinkedHashMap map = this.certsByPrincipal;
      Set candidates = (Set)map.get(issuer);
      X509Certificate match = null;
      // No stored certificate has a subject equal to this issuer name, so there is nothing to try.
      if (candidates == null) {
         return match;
      } else {
         Iterator iterator = candidates.iterator();

         search:
         while(true) {
            if (iterator.hasNext()) {
               Object candidate = iterator.next();

               // The issuer is the candidate whose key verifies the certificate's signature.
               try {
                  // verify throws on a mismatched key or a bad signature; any such exception moves
                  // on to the next candidate instead of failing the lookup.
                  certificate.verify(((X509Certificate)candidate).getPublicKey());
               } catch (Exception e) {
                  continue;
               }

               match = (X509Certificate)candidate;
               break search;
            }

            match = null;
            break;
         }

         return match;
      }
   }
}
