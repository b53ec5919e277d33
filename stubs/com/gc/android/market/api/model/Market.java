// Stand-in for the Market client library's model classes.
package com.gc.android.market.api.model;

import java.util.List;

public class Market {

  public static class ResponseContext {}

  public static class CommentsRequest {
    private String appId;
    private int startIndex, entriesCount;

    public static CommentsRequest newBuilder() { return new CommentsRequest(); }
    public CommentsRequest setAppId(String appId) { this.appId = appId; return this; }
    public CommentsRequest setStartIndex(int startIndex) { this.startIndex = startIndex; return this; }
    public CommentsRequest setEntriesCount(int entriesCount) { this.entriesCount = entriesCount; return this; }
    public CommentsRequest build() { return this; }
    public String getAppId() { return appId; }
    public int getStartIndex() { return startIndex; }
    public int getEntriesCount() { return entriesCount; }
  }

  public static class CommentsResponse {
    private final List<Comment> comments;

    public CommentsResponse(List<Comment> comments) { this.comments = comments; }

    public int getCommentsCount() { return comments.size(); }
    public Comment getComments(int index) { return comments.get(index); }
  }

  // one line of the stand-in's comment store, split on tabs (see README)
  public static class Comment {
    private final String[] fields;

    public Comment(String[] fields) { this.fields = fields; }
    /**
     * These getters parse the split line on every call, so a non-numeric time or rating throws
     * NumberFormatException here, unlike the real model's typed fields.
     */
    public long getCreationTime() { return Long.parseLong(fields[1]); }
    public int getRating() { return Integer.parseInt(fields[2]); }
    public String getAuthorName() { return fields[3]; }
    public String getAuthorId() { return fields[4]; }
    public String getText() { return fields[5]; }
  }
}
