/*
 * Tries a list of decode paths in order until one turns the rewound data into a resource. load
 * borrows an exception list from a pool and passes it to decodeResource, which adds each path's
 * failure to it. load returns the list to the pool whether decoding succeeds or fails. If no path
 * produces a result, a GlideException is thrown with a message built once per load path.
 */
package unnamed;

import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoadPath<Data, ResourceType, Transcode> {
   public final Class<Data> dataClass;
   public final ObjectPool<List<Throwable>> listPool;
   public final List<? extends DecodePath<Data, ResourceType, Transcode>> decodePaths;
   /**
    * Built once here, for example "Failed LoadPath{InputStream->Bitmap->Drawable}".
    */
   public final String failureMessage;

   public LoadPath(Class<Data> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass,
         List<DecodePath<Data, ResourceType, Transcode>> decodePaths, ObjectPool<List<Throwable>> listPool) {
      this.dataClass = dataClass;
      this.listPool = listPool;
      this.decodePaths = Preconditions.checkNotEmpty(decodePaths);
      StringBuilder message = new StringBuilder();
      message.append("Failed LoadPath{");
      message.append(dataClass.getSimpleName());
      message.append("->");
      message.append(resourceClass.getSimpleName());
      message.append("->");
      message.append(transcodeClass.getSimpleName());
      message.append("}");
      this.failureMessage = message.toString();
   }

   /**
    * The caller owns the exceptions list. Failures are appended to it, and it is only read when
    * every path has come up empty.
    */
   public final Resource<Transcode> decodeResource(DataRewinder<Data> rewinder, Options options, int width, int height,
         DecodePath.DecodeCallback<ResourceType> callback, List<Throwable> exceptions) throws GlideException {
      int size = this.decodePaths.size();
      Resource<Transcode> result = null;

      for (int i = 0; i < size; i++) {
         DecodePath<Data, ResourceType, Transcode> path = this.decodePaths.get(i);

         try {
            // A path that throws leaves result unchanged and only records its exception. The loop
            // then goes on to the next path.
            result = path.decode(rewinder, width, height, options, callback);
         } catch (GlideException e) {
            exceptions.add(e);
         }

         // The first non-null resource wins, and later paths are not tried.
         if (result != null) {
            break;
         }
      }

      if (result == null) {
         // The list is copied so the thrown exception keeps its causes after load hands the
         // original list back to the pool.
         throw new GlideException(this.failureMessage, new ArrayList<>(exceptions));
      } else {
         return result;
      }
   }

   public Resource<Transcode> load(DataRewinder<Data> rewinder, Options options, int width, int height,
         DecodePath.DecodeCallback<ResourceType> callback) throws GlideException {
      // The pooled list is borrowed for this one call and must not be kept after it returns.
      List<Throwable> exceptions = Preconditions.checkNotNull(this.listPool.acquire());

      Resource<Transcode> result;
      try {
         result = this.decodeResource(rewinder, options, width, height, callback, exceptions);
      } finally {
         this.listPool.release(exceptions);
      }

      return result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("LoadPath{decodePaths=");
      builder.append(Arrays.toString(this.decodePaths.toArray()));
      builder.append("}");
      return builder.toString();
   }
}
