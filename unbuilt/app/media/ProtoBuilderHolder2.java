package app.media;

public final class ProtoBuilderHolder2 {
   /**
    * Every holder starts with its own fresh builder. The field can be replaced.
    */
   public DetailProtoBuilder builder = DetailProto.newBuilder();
}
