/*
 * Maps RawParams to OverviewParams by copying its five values in order.
 */
package unnamed;

public final class OverviewParamsMapper implements ParamsMapper {
   @Override
   public final MappedParams map(RawParams raw) {
      return new OverviewParams(raw.first, raw.second, raw.third, raw.fourth, raw.fifth);
   }
}
