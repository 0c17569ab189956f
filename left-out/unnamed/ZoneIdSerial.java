/*
 * Wraps a ZoneId and is serialized through ZoneIdSerializer, as its SerializedWith annotation
 * names.
 */
package unnamed;

import java.time.ZoneId;

@SerializedWith(with = ZoneIdSerializer.class)
public final class ZoneIdSerial extends TimeZoneBase {

	public static final SerializerCompanion2 Companion = new SerializerCompanion2(0);

	public ZoneIdSerial(ZoneId zoneId) {
		super(zoneId);
	}

}
