/*
 * Parses SQL with the project's ANTLR-generated Paimon extension lexer and parser, then checks the
 * rule contexts each statement produces. parse replaces the default error listeners of both lexer
 * and parser with one that throws IllegalArgumentException carrying line:column and the message,
 * so any syntax error fails the call. walk runs a listener over the tree and records each rule
 * entered by its class name without the Context suffix; the tests compare these names with
 * expected labels, read a query's raw text through a visitor, and check that bad statements are
 * rejected.
 */
package org.apache.spark.sql.catalyst.parser.extensions;

import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;
import org.antlr.v4.runtime.misc.Interval;
import org.antlr.v4.runtime.tree.ParseTreeWalker;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PaimonSqlExtensionsParserTest {

  private static PaimonSqlExtensionsParser.SingleStatementContext parse(String sql) {
    PaimonSqlExtensionsLexer lexer = new PaimonSqlExtensionsLexer(CharStreams.fromString(sql));
    PaimonSqlExtensionsParser parser = new PaimonSqlExtensionsParser(new CommonTokenStream(lexer));
    BaseErrorListener fail = new BaseErrorListener() {
      @Override
      public void syntaxError(Recognizer<?, ?> recognizer, Object symbol, int line, int column,
          String msg, RecognitionException e) {
        throw new IllegalArgumentException(line + ":" + column + " " + msg);
      }
    };
    // The default console listeners are removed first, so the throwing listener is the only one
    // for both lexer and parser errors.
    lexer.removeErrorListeners();
    lexer.addErrorListener(fail);
    parser.removeErrorListeners();
    parser.addErrorListener(fail);
    // singleStatement is the entry rule; the trailing-text case in the last test shows it has to
    // consume the whole input.
    return parser.singleStatement();
  }

  /** The contexts that the project's listener enters, in order, without the "Context" suffix. */
  private static List<String> walk(String sql) {
    List<String> entered = new ArrayList<>();
    ParseTreeWalker.DEFAULT.walk(new PaimonSqlExtensionsBaseListener() {
      @Override
      public void enterEveryRule(ParserRuleContext ctx) {
        // A class such as CallContext becomes Call; the walk is depth-first, so a parent is
        // entered before its children.
        entered.add(ctx.getClass().getSimpleName().replace("Context", ""));
      }
    }, parse(sql));
    return entered;
  }

  @Test
  void eachStatementKindParsesIntoItsLabelledTree() {
    String[][] cases = {
        {"CALL sys.create_tag('db.t', tag => 'v1')", "Call PositionalArgument NamedArgument"},
        {"show tags db.t", "ShowTags MultipartIdentifier"},
        {"ALTER TABLE db.t CREATE TAG IF NOT EXISTS v1 AS OF VERSION 3 RETAIN 2 DAYS",
            "CreateOrReplaceTag CreateReplaceTagClause TagOptions SnapshotId TimeRetain TimeUnit"},
        {"alter table t create or replace tag v1", "CreateOrReplaceTag CreateReplaceTagClause TagOptions"},
        {"ALTER TABLE t DELETE TAG IF EXISTS v1, v2;", "DeleteTag"},
        {"ALTER TABLE t RENAME TAG v1 TO `v 2`", "RenameTag QuotedIdentifierAlternative"},
        {"COPY INTO db.t (a, `b`) FROM 'oss://b/in/' FILE_FORMAT = (TYPE = CSV, FIELD_DELIMITER = ';'"
            + " HEADER = TRUE SKIP = 1 NULL_IF = ('', 'NULL')) PATTERN = '.*[.]csv' FORCE = false"
            + " ON_ERROR = CONTINUE",
            "CopyIntoTable ColumnList FileFormatClause IdentFormatValue StringFormatValue"
                + " BoolFormatValue IntFormatValue ListFormatValue PatternClause ForceClause OnErrorClause"},
        {"copy into '/tmp/out' from db.t file_format = (type = parquet) overwrite = true",
            "CopyIntoLocation FileFormatClause FileFormatOption OverwriteClause"},
        {"COPY INTO '/tmp/out' FROM (SELECT * FROM t) FILE_FORMAT = (TYPE = JSON)",
            "CopyIntoLocationFromQuery ParenBlock FileFormatClause"},
        {"CREATE TABLE IF NOT EXISTS db.t2 LIKE db.t", "CreateTableLike MultipartIdentifier"},
    };
    for (String[] c : cases) {
      List<String> entered = walk(c[0]);
      List<String> expected = Arrays.asList(c[1].split(" "));
      // Every tree starts at SingleStatement, and the statement's own label must come right after
      // it.
      assertEquals("SingleStatement", entered.get(0), c[0]);
      assertEquals(expected.get(0), entered.get(1), c[0]);
      // The remaining labels need only appear somewhere, in any order and with other rules between
      // them.
      assertTrue(entered.containsAll(expected), c[0] + " entered " + entered);
    }
  }

  @Test
  void literalsKeepTheirKinds() {
    // The filter keeps argument nodes, literal nodes other than the NumericLiteral wrappers,
    // StringMap and TypeConstructor, so the list pairs each argument with the kind of its value.
    List<String> kinds = walk("CALL p(1, -2L, 3S, 4Y, 1.5, 1e3, 2.5D, 3F, 4BD, true, 'a' 'b', DATE '2024-01-01',"
        + " options => map('k', 'v'), `call` => 0)")
        .stream().filter(n -> n.matches(".*(?<!Numeric)Literal|.*Argument|StringMap|TypeConstructor"))
        .collect(Collectors.toList());
    // -2L is BigInt, 3S SmallInt, 4Y TinyInt, 1.5 Decimal, 1e3 Exponent, 2.5D Double, 3F Float and
    // 4BD BigDecimal; 'a' 'b' is a single StringLiteral, DATE '2024-01-01' is a TypeConstructor,
    // and the quoted `call` still works as an argument name.
    assertEquals(Arrays.asList(
        "PositionalArgument", "IntegerLiteral", "PositionalArgument", "BigIntLiteral",
        "PositionalArgument", "SmallIntLiteral", "PositionalArgument", "TinyIntLiteral",
        "PositionalArgument", "DecimalLiteral", "PositionalArgument", "ExponentLiteral",
        "PositionalArgument", "DoubleLiteral", "PositionalArgument", "FloatLiteral",
        "PositionalArgument", "BigDecimalLiteral", "PositionalArgument", "BooleanLiteral",
        "PositionalArgument", "StringLiteral", "PositionalArgument", "TypeConstructor",
        "NamedArgument", "StringMap", "StringLiteral", "StringLiteral",
        "NamedArgument", "IntegerLiteral"), kinds);
  }

  @Test
  void visitorReadsTheQueryOfCopyIntoLocation() {
    // The query holds a ')' inside a string and a nested (2), which must not end the parenthesized
    // block early.
    String query = "SELECT tag, count(*) FROM db.t WHERE s = ')' AND x IN (1, (2)) GROUP BY tag";
    String seen = parse("COPY INTO '/tmp/out' FROM (" + query + ") FILE_FORMAT = (TYPE = CSV)").statement()
        .accept(new PaimonSqlExtensionsBaseVisitor<String>() {
          @Override
          public String visitCopyIntoLocationFromQuery(
              PaimonSqlExtensionsParser.CopyIntoLocationFromQueryContext ctx) {
            // The block's first and last tokens are its parentheses, so the text runs from one
            // char after the opening one to one char before the closing one, with the query's own
            // spacing kept.
            ParserRuleContext block = ctx.parenBlock();
            int from = block.getStart().getStopIndex() + 1;
            int to = block.getStop().getStartIndex() - 1;
            // ctx.location is the labelled location token, whose text keeps its quotes, hence
            // '/tmp/out' in the expected value.
            return ctx.location.getText() + " " + block.getStart().getInputStream().getText(Interval.of(from, to));
          }
        });
    assertEquals("'/tmp/out' " + query, seen);
  }

  @Test
  void syntaxErrorsAreReported() {
    // a location needs its file format
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
        () -> parse("COPY INTO '/tmp/out' FROM db.t"));
    // The statement is 30 chars long, and ANTLR columns start at 0, so column 30 is the end of
    // input, where the parser finds no FILE_FORMAT.
    assertTrue(e.getMessage().startsWith("1:30 "), e.getMessage());
    // unbalanced query, a missing tag name, text after the statement
    assertThrows(IllegalArgumentException.class,
        () -> parse("COPY INTO '/tmp/out' FROM (SELECT (1) FILE_FORMAT = (TYPE = CSV)"));
    assertThrows(IllegalArgumentException.class, () -> parse("ALTER TABLE t CREATE TAG"));
    assertThrows(IllegalArgumentException.class, () -> parse("SHOW TAGS t extra"));
  }
}
