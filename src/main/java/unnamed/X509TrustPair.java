/*
 * Pairs a trust manager with its extensions and gives the pair value equality, hashing and
 * readable text.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import javax.net.ssl.X509TrustManager;

public final class X509TrustPair {
   public final X509TrustManager trustManager;
   public final X509TrustManagerExtensions trustExtensions;

   public X509TrustPair(X509TrustManager trustManager, X509TrustManagerExtensions trustExtensions) {
      this.trustManager = trustManager;
      this.trustExtensions = trustExtensions;
   }

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (o instanceof X509TrustPair) {
            X509TrustPair other = (X509TrustPair)o;
            // Equal only when both parts are equal; a null part would throw NullPointerException.
            return this.trustManager.equals(other.trustManager) && this.trustExtensions.equals(other.trustExtensions);
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Combines the two hashes with multiplier 31, consistent with equals.
      return this.trustManager.hashCode() * 31 + this.trustExtensions.hashCode();
   }

   @Override
   public final String toString() {
      // Produces text of the form X509TrustPair(trustManager=..., trustExtensions=...) using each
      // part's toString.
      StringBuilder builder = new StringBuilder();
      builder.append("X509TrustPair(trustManager=");
      builder.append(this.trustManager);
      builder.append(", trustExtensions=");
      builder.append(this.trustExtensions);
      builder.append(")");
      return builder.toString();
   }
}
