/*
 * Encodes and decodes a time value with three long fields, ms, us and seconds, as a structure for
 * kotlinx serialization. The descriptor built once in the static block fixes element indexes 0, 1
 * and 2 in that order. serialize, deserialize and childSerializers all rely on that order.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class TimeSerializer implements KSerializer {
   public static final TimeSerializer instance = new TimeSerializer();
   private static final Descriptor descriptor;

   static {
      // Only ms is required among the three elements; the true flag marks us and seconds as
      // optional.
      PluginGenerated generated = new PluginGenerated("com.google.firebase.sessions.Time", instance, 3);
      generated.addElement("ms", false);
      generated.addElement("us", true);
      generated.addElement("seconds", true);
      descriptor = generated;
   }

   @Override
   public final void serialize(ValueEncoder encoder, Object value) {
      TimeValue time = (TimeValue)value;
      Descriptor descriptor = TimeSerializer.descriptor;
      ValueEncoder output = encoder.beginStructure(descriptor);
      long ms = time.ms;
      long seconds = time.seconds;
      long us = time.us;
      output.encodeLongElement(descriptor, 0, ms);
      // Optional fields are written only when they differ from the values derived from ms
      if (output.shouldEncodeDefaults(descriptor) || us != ms * 1000L) {
         output.encodeLongElement(descriptor, 1, us);
      }

      if (output.shouldEncodeDefaults(descriptor) || seconds != ms / 1000L) {
         output.encodeLongElement(descriptor, 2, seconds);
      }

      output.endStructure(descriptor);
   }

   @Override
   public final Object deserialize(Reader2 decoder) {
      decoder.getClass();
      Descriptor descriptor = TimeSerializer.descriptor;
      Reader2 input = decoder.beginStructure(descriptor);
      // Bit mask of the fields that were present
      int seenFields = 0;
      long ms = 0L;
      long us = 0L;
      long seconds = 0L;
      // Reading stops when decodeElementIndex returns -1, and any index other than 0, 1 or 2
      // throws UnknownFieldException.
      boolean reading = true;

      while(reading) {
         int index = input.decodeElementIndex(descriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     throw new UnknownFieldException(index);
                  }

                  seconds = input.decodeLongElement(descriptor, 2);
                  seenFields |= 4;
                  continue;
               }

               us = input.decodeLongElement(descriptor, 1);
               seenFields |= 2;
               continue;
            }

            ms = input.decodeLongElement(descriptor, 0);
            seenFields |= 1;
            continue;
         }

         reading = false;
      }

      input.endStructure(descriptor);
      // Fields that were never read stay 0, and the mask is passed along; if only ms and seconds
      // appeared, it is 1 | 4 = 5.
      return new TimeValue(seenFields, ms, us, seconds);
   }

   @Override
   public final ElementSerializer[] childSerializers() {
      ElementSerializer[] serializers = new ElementSerializer[3];
      LongElementSerializer longSerializer = LongElementSerializer.INSTANCE;
      serializers[0] = longSerializer;
      serializers[1] = longSerializer;
      serializers[2] = longSerializer;
      return serializers;
   }

   @Override
   public final Descriptor getDescriptor() {
      return descriptor;
   }
}
