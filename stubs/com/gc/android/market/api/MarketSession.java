// Stand-in for the Market client library's session, Market's servers and sign-in.
package com.gc.android.market.api;

import com.gc.android.market.api.model.Market;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MarketSession {

  public interface Callback<T> {
    void onResult(Market.ResponseContext context, T response);
  }

  public static class Context {
    public void setAndroidId(String androidId) { }
  }

  private final Context context = new Context();
  private final List<Runnable> queue = new ArrayList<>();

  public Context getContext() { return context; }
  public void setLocale(Locale locale) { }

  //
  // sign-in stand-in
  //
  public void login(String email, String password) {
    // The real session signs in with Google; this stub only rejects an empty password.
    if (password.isEmpty()) {
      throw new IllegalArgumentException("empty password for " + email);
    }
  }

  public void append(Market.CommentsRequest request, Callback<Market.CommentsResponse> callback) {
    queue.add(() -> callback.onResult(new Market.ResponseContext(), answer(request)));
  }

  public void flush() {
    queue.forEach(Runnable::run);
    queue.clear();
  }

  //
  // server stand-in: the app's comments in store order, from startIndex, at most entriesCount
  //
  private Market.CommentsResponse answer(Market.CommentsRequest request) {
    List<Market.Comment> all = new ArrayList<>();
    try {
      // Comments are read from a local tab-separated file instead of Market's servers.
      for (String line : Files.readAllLines(
          Path.of(System.getProperty("market.comments", "stubs/comments.tsv")))) {
        String[] fields = line.split("\t", 6);
        if (fields[0].equals(request.getAppId())) {
          all.add(new Market.Comment(fields));
        }
      }
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    if (all.isEmpty()) {
      return null;
    }
    int from = Math.min(request.getStartIndex(), all.size());
    return new Market.CommentsResponse(
        all.subList(from, Math.min(all.size(), from + request.getEntriesCount())));
  }
}
