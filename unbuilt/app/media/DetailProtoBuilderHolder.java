/*
 * Wraps a DetailProtoBuilder so whoever holds this holder reads its latest builder.
 */
package app.media;

public final class DetailProtoBuilderHolder {
   /**
    * Every holder starts with its own fresh builder. The field can be replaced.
    */
   public DetailProtoBuilder builder = DetailProto.newBuilder();
}
