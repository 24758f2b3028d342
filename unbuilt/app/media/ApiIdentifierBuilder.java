/*
 * Sets the API identifier on a wrapped ApiCallEvent builder and ignores null identifiers.
 */
package app.media;

public final class ApiIdentifierBuilder {
   public ApiCallEventBuilder builder = ApiCallEvent.newBuilder();

   public final void setApiIdentifier_(String apiIdentifier_) {
      if (apiIdentifier_ != null) {
         MessageBuilder messageBuilder = this.builder;
         // copyOnWrite is called before the builder's instance is fetched and mutated.
         messageBuilder.copyOnWrite();
         ApiCallEvent event = (ApiCallEvent) messageBuilder.instance;
         int fieldNumber = ApiCallEvent.APIIDENTIFIER_FIELD_NUMBER;
         // Setting bit 0x200 records that the identifier field is present, alongside storing its
         // value.
         event.bitField0_ |= 0x200;
         event.apiIdentifier_ = apiIdentifier_;
      }
   }
}
