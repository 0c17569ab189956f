/*
 * Stream operator that applies a mapper to each item before passing it downstream, and also serves
 * as a pull queue when the upstream subscription implements IndexMapper. onSubscribe must come
 * first: it stores the subscription, adopts it as the queue when possible, then hands itself
 * downstream. Once done is set by onComplete, onError or a mapper failure, later signals are
 * dropped, and a late error goes to AppConfig.report instead.
 */
package unnamed;

import java.util.Objects;

public final class MappingSubscriber implements Subscriber, IndexMapper {
   public final Subscriber downstream;
   public final Function mapper;
   public IndexMapper queue;
   public Subscription subscription;
   public int sourceMode;
   public boolean done;

   public MappingSubscriber(Subscriber downstream, LoadListener mapper) {
      this.downstream = downstream;
      this.mapper = mapper;
   }


   public final void cancel() {
      this.subscription.cancel();
   }

   public final void clear() {
      this.queue.clear();
   }

   public final boolean isEmpty() {
      return this.queue.isEmpty();
   }

   /**
    * The request is passed upstream only when its 4 flag is clear, and a nonzero answer is kept in
    * sourceMode, which switches onNext to forwarding null. Example: mode 3 is forwarded, while
    * mode 7 returns 0; a null queue also gives 0.
    */
   public final int mapIndex(int mode) {
      IndexMapper queue = this.queue;
      if (queue != null && (mode & 4) == 0) {
         int result = queue.mapIndex(mode);
         if (result != 0) {
            this.sourceMode = result;
         }
         return result;
      }
      return 0;
   }

   public final void onComplete() {
      if (!this.done) {
         this.done = true;
         this.downstream.onComplete();
      }

   }

   public final void onError(Throwable error) {
      if (this.done) {
         AppConfig.report(error);
      } else {
         this.done = true;
         this.downstream.onError(error);
      }

   }

   public final void onNext(Object t) {
      if (!this.done) {
         int mode = this.sourceMode;
         Subscriber downstream = this.downstream;
         if (mode != 0) {
            // In a nonzero source mode the item is not mapped here; downstream gets a null signal,
            // and mapped items come out of poll instead.
            downstream.onNext((Object)null);
         } else {
            Object mapped;
            try {
               mapped = this.mapper.apply(t);
               // A null result counts as a failure like a thrown error: upstream is cancelled and
               // the error is delivered once through onError.
               Objects.requireNonNull(mapped, "The mapper function returned a null value.");
            } catch (Throwable error) {
               Exceptions.throwIfFatal(error);
               this.subscription.cancel();
               this.onError(error);
               return;
            }

            downstream.onNext(mapped);
         }
      }
   }

   public final void onSubscribe(Subscription s) {
      if (SubscriptionHelper.validate(this.subscription, s)) {
         this.subscription = s;
         if (s instanceof IndexMapper) {
            this.queue = (IndexMapper)s;
         }

         this.downstream.onSubscribe(this);
      }

   }

   /**
    * A null from the queue means it is empty and is returned as is, while a null from the mapper
    * throws NullPointerException.
    */
   public final Object poll() {
      Object item = this.queue.poll();
      if (item != null) {
         item = this.mapper.apply(item);
         Objects.requireNonNull(item, "The mapper function returned a null value.");
         return item;
      } else {
         return null;
      }
   }

   @Override
   public final boolean offer(Object o) {
      throw new UnsupportedOperationException("Should not be called!");
   }
}
