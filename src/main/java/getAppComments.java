/*
 * Logs in to the Android Market with the given account, asks for one page of reviews of an app,
 * and prints each review as a CSV row on standard output. The command-line arguments set the page
 * start and size, and the session gets an Android id and the Japanese locale before login. An
 * anonymous callback writes the rows, or prints a message when the response is empty or missing.
 * The request is appended to the session and then flushed.
 */
import com.gc.android.market.api.MarketSession;
import com.gc.android.market.api.model.Market;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class getAppComments {

  public static void main(String[] args) {


    //
    // usage
    //
  	if(args.length < 5){
  	  System.out.println("Usage :\njava -jar this_jar_name email password appid startIndex numbers [androidId]");
      return;
    }

    //
    // set args
    //
    final String email = args[0];
    final String password = args[1];
    final String appid = args[2];
    // A non-numeric startIndex or numbers makes parseInt throw NumberFormatException, which ends
    // the program before login.
    final int startIndex = Integer.parseInt(args[3]);
	final int numbers = Integer.parseInt(args[4]);
    final String androidid =
        (args.length > 5 ? args[5] : "0123012301230123");

    //
    // create instance and set androidId
    //
    MarketSession session = new MarketSession();
    session.getContext().setAndroidId(androidid);
    session.setLocale(Locale.JAPAN);

    //
    // login
    //

    try {
      session.login(email, password);
    } catch (Exception e) {
      System.out.println("Login Failed: "+e.getMessage());
      // Exiting with status 1 means no request is made without a logged-in session.
      System.exit(1);
    }

    //
    // build request
    //

    Market.CommentsRequest commentsRequest =
        Market.CommentsRequest.newBuilder().
          setAppId(appid).
          setStartIndex(startIndex).
          setEntriesCount(numbers).
          build();

    //
    // callback for receiving result
    //

    MarketSession.Callback<Market.CommentsResponse> callback = new MarketSession.Callback<Market.CommentsResponse>() {

      @Override
      public void onResult(Market.ResponseContext context, Market.CommentsResponse response) {

        // -1 marks a null response, so that case reaches the "Bad Reqeust" branch rather than "no
        // hit".
        int numComments = -1;

        if(response != null) {
          numComments = response.getCommentsCount();
        }

        if (numComments > 0) {
          // The rows are capped by both the returned count and the requested numbers.
          for(int i=0; i<numComments && i<numbers; i++) {
			// Row numbers are 1-based across pages: with startIndex 20, the first comment prints
			// as 21.
			System.out.print((i+startIndex+1)+",");
			// Embedded quotes are doubled, CSV style, so a name a"b is written as "a""b".
			System.out.print("\""+response.getComments(i).getAuthorName().replace("\"", "\"\"")+"\",");
			System.out.print(convTime(response.getComments(i).getCreationTime())+",");
			System.out.print(response.getComments(i).getRating()+",");
			System.out.print("\""+response.getComments(i).getText().replace("\"", "\"\"")+"\",");
			System.out.print("\""+response.getComments(i).getAuthorId()+"\",");
			System.out.print("\n");
          }

        } else if (numComments == 0) {
          System.out.println("no hit");
        } else {
          System.out.println("Bad Reqeust");
        }
      }

	  private String convTime(long creationTime){
        Date date = new Date(creationTime);
        // The pattern contains quotes and commas, so one call yields four quoted CSV fields: date,
        // weekday, time and zone, in the JVM's default locale and time zone.
        DateFormat df = new SimpleDateFormat("\"yyyy/MM/dd\",\"EE\",\"HH:mm:ss\",\"zz\"");
        return df.format(date);
	  }
    };

    //
    // request
    //

    session.append(commentsRequest, callback);

    //
    // flush command queue
    //
    session.flush();
  }
}
