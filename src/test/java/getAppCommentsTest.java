/*
 * Checks what getAppComments.main prints for given arguments: a CSV page of comments with inner
 * quotes doubled, the usage text for too few arguments, and one-line messages for an empty page or
 * an unknown app.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Locale;
import java.util.TimeZone;
import org.junit.Test;

public class getAppCommentsTest {

  private static String run(String... args) {
    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buffer));
    // Fixing UTC and the US locale pins the date, day-name and zone columns; neither default is
    // restored, so both stay set for later tests.
    TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    Locale.setDefault(Locale.US);
    try {
      getAppComments.main(args);
    } finally {
      System.setOut(out);
    }
    return buffer.toString();
  }

  @Test
  public void printsPageAsCsv() {
    assertEquals(
        "2,\"Hanako\",\"2010/01/02\",\"Sat\",\"00:00:00\",\"UTC\",4,\"Nice, \"\"but\"\" slow\",\"a2\",\n"
            + "3,\"Jiro\",\"2010/01/03\",\"Sun\",\"00:00:00\",\"UTC\",3,\"OK\",\"a3\",\n",
        run("me@example.com", "pw", "jp.example.memo", "1", "2"));
  }

  @Test
  public void printsUsageNoHitAndBadRequest() {
    assertTrue(run("me@example.com").startsWith("Usage :"));
    assertEquals("no hit\n", run("me@example.com", "pw", "jp.example.memo", "3", "5"));
    // The stub session returns null for an app with no stored comments, and main reports that this
    // way.
    assertEquals("Bad Reqeust\n", run("me@example.com", "pw", "no.such.app", "0", "5"));
  }
}
