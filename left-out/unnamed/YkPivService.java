/*
 * Describes one security provider service whose kind chooses its type, algorithm and the SPI it
 * creates. Kind 2 gives KeyAgreement ECDH, other kinds given to the first constructor give
 * Signature NONEwithECDSA, and the shorter constructor gives KeyStore YKPiv with kind 1. Each new
 * SPI receives the same factory callback.
 */
package unnamed;

import java.security.Provider;
import java.util.Map;

public final class YkPivService extends Provider.Service {
   public final int kind;
   public final ValueCallback serviceFactory;

   public YkPivService(PivProvider provider, String className, Map attributes, ValueCallback factory, int kind) {
      this.kind = kind;
      super(provider, kind == 2 ? "KeyAgreement" : "Signature", kind == 2 ? "ECDH" : "NONEwithECDSA", className, null, attributes);
      this.serviceFactory = factory;
   }

   public YkPivService(PivProvider provider, String className, ValueCallback factory) {
      this.kind = 1;
      super(provider, "KeyStore", "YKPiv", className, null, null);
      this.serviceFactory = factory;
   }

   @Override
   public final Object newInstance(Object parameter) {
      switch(this.kind) {
      case 0:
         return new EcdsaSignatureSpi(this.serviceFactory);
      case 1:
         return new PivKeyStoreSpi(this.serviceFactory);
      // Any kind other than 0 or 1 creates this SPI, and the parameter is ignored in every case.
      default:
         return new EcdhKeyAgreementSpi(this.serviceFactory);
      }
   }
}
