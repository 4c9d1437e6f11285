/*
 * Paimon's SQL extensions for Spark: CALL of procedures, tag statements, COPY INTO a table or a
 * location, and CREATE TABLE LIKE. ANTLR 4.9.3 (Spark 3.5's runtime) generates the parser, the lexer
 * and the listener and visitor interfaces from this file; PaimonSqlExtensionsBaseListener and
 * PaimonSqlExtensionsBaseVisitor in src/main/java implement them. Keywords are
 * matched in any case; identifiers, strings and the text of a query keep theirs.
 */
grammar PaimonSqlExtensions;

singleStatement
    : statement ';'* EOF
    ;

statement
    : CALL multipartIdentifier '(' (callArgument (',' callArgument)*)? ')'          #call
    | SHOW TAGS multipartIdentifier                                                  #showTags
    | ALTER TABLE multipartIdentifier createReplaceTagClause                         #createOrReplaceTag
    | ALTER TABLE multipartIdentifier DELETE TAG (IF EXISTS)?
        identifier (',' identifier)*                                                 #deleteTag
    | ALTER TABLE multipartIdentifier RENAME TAG identifier TO identifier            #renameTag
    | COPY INTO multipartIdentifier columnList? FROM location=STRING
        fileFormatClause? patternClause? forceClause? onErrorClause?                 #copyIntoTable
    | COPY INTO location=STRING FROM multipartIdentifier
        fileFormatClause overwriteClause?                                            #copyIntoLocation
    | CREATE TABLE (IF NOT EXISTS)? target=multipartIdentifier
        LIKE source=multipartIdentifier                                              #createTableLike
    | COPY INTO location=STRING FROM parenBlock
        fileFormatClause overwriteClause?                                            #copyIntoLocationFromQuery
    ;

// a query in parentheses, kept as text: any tokens with balanced parentheses
parenBlock
    : '(' (parenBlock | ~('(' | ')'))* ')'
    ;

callArgument
    : expression                                                                     #positionalArgument
    | identifier '=>' expression                                                     #namedArgument
    ;

createReplaceTagClause
    : CREATE TAG (IF NOT EXISTS)? identifier tagOptions
    | (CREATE OR)? REPLACE TAG identifier tagOptions
    ;

tagOptions
    : (AS OF VERSION snapshotId)? timeRetain?
    ;

snapshotId
    : INTEGER_VALUE
    ;

timeRetain
    : RETAIN INTEGER_VALUE timeUnit
    ;

timeUnit
    : DAYS
    | HOURS
    | MINUTES
    ;

columnList
    : '(' identifier (',' identifier)* ')'
    ;

fileFormatClause
    : FILE_FORMAT '=' '(' fileFormatOption (','? fileFormatOption)* ')'
    ;

fileFormatOption
    : identifier '=' fileFormatValue
    ;

fileFormatValue
    : STRING                                                                         #stringFormatValue
    | identifier                                                                     #identFormatValue
    | booleanValue                                                                   #boolFormatValue
    | '-'? INTEGER_VALUE                                                             #intFormatValue
    | '(' fileFormatValue (',' fileFormatValue)* ')'                                 #listFormatValue
    ;

patternClause
    : PATTERN '=' STRING
    ;

forceClause
    : FORCE '=' booleanValue
    ;

onErrorClause
    : ON_ERROR '=' (identifier | STRING)
    ;

overwriteClause
    : OVERWRITE '=' booleanValue
    ;

expression
    : constant
    | stringMap
    ;

constant
    : number                                                                         #numericLiteral
    | booleanValue                                                                   #booleanLiteral
    | STRING+                                                                        #stringLiteral
    | identifier STRING                                                              #typeConstructor
    ;

stringMap
    : MAP '(' (constant ',' constant (',' constant ',' constant)*)? ')'
    ;

booleanValue
    : TRUE
    | FALSE
    ;

number
    : '-'? EXPONENT_VALUE                                                            #exponentLiteral
    | '-'? DECIMAL_VALUE                                                             #decimalLiteral
    | '-'? INTEGER_VALUE                                                             #integerLiteral
    | '-'? BIGINT_LITERAL                                                            #bigIntLiteral
    | '-'? SMALLINT_LITERAL                                                          #smallIntLiteral
    | '-'? TINYINT_LITERAL                                                           #tinyIntLiteral
    | '-'? DOUBLE_LITERAL                                                            #doubleLiteral
    | '-'? FLOAT_LITERAL                                                             #floatLiteral
    | '-'? BIGDECIMAL_LITERAL                                                        #bigDecimalLiteral
    ;

multipartIdentifier
    : parts+=identifier ('.' parts+=identifier)*
    ;

identifier
    : IDENTIFIER                                                                     #unquotedIdentifier
    | quotedIdentifier                                                               #quotedIdentifierAlternative
    | nonReserved                                                                    #unquotedIdentifier
    ;

quotedIdentifier
    : BACKQUOTED_IDENTIFIER
    ;

// keywords that may also name a table, a column, a procedure or an option
nonReserved
    : ALTER | AS | CALL | COPY | CREATE | DAYS | DELETE | EXISTS | FILE_FORMAT | FORCE | FROM | HOURS
    | IF | INTO | LIKE | MAP | MINUTES | NOT | OF | ON_ERROR | OR | OVERWRITE | PATTERN | RENAME
    | REPLACE | RETAIN | SHOW | TABLE | TAG | TAGS | TO | VERSION
    ;

ALTER: A L T E R;
AS: A S;
CALL: C A L L;
COPY: C O P Y;
CREATE: C R E A T E;
DAYS: D A Y S;
DELETE: D E L E T E;
EXISTS: E X I S T S;
FALSE: F A L S E;
FILE_FORMAT: F I L E '_' F O R M A T;
FORCE: F O R C E;
FROM: F R O M;
HOURS: H O U R S;
IF: I F;
INTO: I N T O;
LIKE: L I K E;
MAP: M A P;
MINUTES: M I N U T E S;
NOT: N O T;
OF: O F;
ON_ERROR: O N '_' E R R O R;
OR: O R;
OVERWRITE: O V E R W R I T E;
PATTERN: P A T T E R N;
RENAME: R E N A M E;
REPLACE: R E P L A C E;
RETAIN: R E T A I N;
SHOW: S H O W;
TABLE: T A B L E;
TAG: T A G;
TAGS: T A G S;
TO: T O;
TRUE: T R U E;
VERSION: V E R S I O N;

STRING
    : '\'' ('\\' . | '\'\'' | ~['\\])* '\''
    | '"' ('\\' . | '""' | ~["\\])* '"'
    ;

EXPONENT_VALUE: (DIGIT+ | DECIMAL_DIGITS) EXPONENT;
DECIMAL_VALUE: DECIMAL_DIGITS;
INTEGER_VALUE: DIGIT+;
BIGINT_LITERAL: DIGIT+ L;
SMALLINT_LITERAL: DIGIT+ S;
TINYINT_LITERAL: DIGIT+ Y;
DOUBLE_LITERAL: (DIGIT+ | DECIMAL_DIGITS) EXPONENT? D;
FLOAT_LITERAL: (DIGIT+ | DECIMAL_DIGITS) EXPONENT? F;
BIGDECIMAL_LITERAL: (DIGIT+ | DECIMAL_DIGITS) EXPONENT? B D;

IDENTIFIER: (LETTER | '_') (LETTER | DIGIT | '_')*;
BACKQUOTED_IDENTIFIER: '`' ('``' | ~'`')* '`';

LINE_COMMENT: '--' ~[\r\n]* -> channel(HIDDEN);
BLOCK_COMMENT: '/*' .*? '*/' -> channel(HIDDEN);
WS: [ \t\r\n\f]+ -> channel(HIDDEN);

// any other character, so that a query in parentheses always lexes
UNRECOGNIZED: .;

fragment DECIMAL_DIGITS: DIGIT+ '.' DIGIT* | '.' DIGIT+;
fragment EXPONENT: E [+-]? DIGIT+;
fragment DIGIT: [0-9];
fragment LETTER: [a-zA-Z];

fragment A: [aA]; fragment B: [bB]; fragment C: [cC]; fragment D: [dD]; fragment E: [eE];
fragment F: [fF]; fragment G: [gG]; fragment H: [hH]; fragment I: [iI]; fragment K: [kK];
fragment L: [lL]; fragment M: [mM]; fragment N: [nN]; fragment O: [oO]; fragment P: [pP];
fragment R: [rR]; fragment S: [sS]; fragment T: [tT]; fragment U: [uU]; fragment V: [vV];
fragment W: [wW]; fragment X: [xX]; fragment Y: [yY];
