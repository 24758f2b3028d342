/*
 * Wraps an InfoProtoBuilder so whoever holds this holder reads its latest builder.
 */
package app.media;

public final class InfoProtoBuilderHolder {
   /**
    * Every holder starts with its own fresh builder. The field can be replaced.
    */
   public InfoProtoBuilder builder = InfoProto.newBuilder();
}
