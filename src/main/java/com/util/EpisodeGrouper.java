/*
 * Splits an episode list into fixed blocks for range display, and provides JSON adapters from a
 * Moshi instance that ServiceLocator supplies on first use. Each block records the episode indexes
 * and list positions of its first and last entries.
 */
package com.util;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import com.locator.ServiceLocator;
import com.c.data.EpisodeGroupItem;
import com.c.data.VodEpisodeItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public final class EpisodeGrouper {
   @NotNull
   public static final Lazy moshi;

   static {
      String name = Moshi.class.getName();
      // Moshi instance resolved on first use
      moshi = LazyKt.lazy(() -> ServiceLocator.INSTANCE.get(Moshi.class, name));
      Pattern.compile("\\d{5,}");
   }

   @NotNull
   public static final <T> JsonAdapter<T> adapterOf(@NotNull Type type) {
      // The first getValue call triggers the ServiceLocator lookup; later calls reuse the same
      // Moshi.
      JsonAdapter adapter = ((Moshi) moshi.getValue()).adapter(type);
      return adapter;
   }

   // Splits the episode list into groups of 8; short lists are not grouped.
   @NotNull
   public static final List<EpisodeGroupItem> groupEpisodes(@NotNull List<VodEpisodeItem> eps) {
      final int size = eps.size();
      // Fewer than 20 episodes returns the shared empty list instead of a new list.
      if (size < 20) {
         return (List) CollectionsKt.emptyList();
      } else {
         ArrayList<EpisodeGroupItem> groups = new ArrayList<>();
         // Rounds up so a partial final block still gets a group. For example, 20 episodes give
         // ceil(2.5) = 3 groups, covering positions 0-7, 8-15 and 16-19.
         int groupCount = (int)(float) Math.ceil((float)size / 8);

         if (1 <= groupCount) {
            int group = 1;

            while(true) {
               int startIndex = (group - 1) * 8;
               // Clamped to size so the last group ends at the final episode instead of running
               // past the list.
               int endIndex = Math.min(group * 8, size);
               int startEpisode = eps.get(startIndex).getIndex();
               int endEpisode = eps.get(endIndex - 1).getIndex();
               // indexOf finds the first element equal to the entry, so this matches startIndex
               // unless an earlier entry compares equal.
               int startPosition = eps.indexOf(eps.get(startIndex));
               int endPosition = eps.indexOf(eps.get(endIndex - 1));
               EpisodeGroupItem groupItem = new EpisodeGroupItem(startEpisode, endEpisode, startPosition, endPosition, false);
               groups.add(groupItem);
               if (group == groupCount) {
                  break;
               }

               ++group;
            }
            return groups;
         } else {
            return groups;
         }

      }
   }

}
