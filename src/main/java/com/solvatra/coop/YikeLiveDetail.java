/*
 * Holds the detail of one live game as String fields: ids, comment and support counts, content,
 * game details, handicap, and data for the black and white players. Every field except refresh has
 * a getter and a setter that return or assign it unchanged; refresh is public and is used
 * directly. Side fields mix two naming styles, such as BCounty and WNationality beside BlackFace
 * and WhiteFace, and the accessor names follow the field names exactly. All values start as null.
 */
package com.solvatra.coop;

public class YikeLiveDetail {
    String Id;
    /**
     * CommentCount is text, like the other counts, so numeric use needs parsing and a guard
     * against null.
     */
    String CommentCount;
    String SupportBy;
    String Content;
    String GameResult;
    String GameDate;
    String GameName;
    String Status;
    /**
     * Handicap is kept as given, with no parsing or range check.
     */
    String Handicap;
    String HandsCount;
    String LiveMember;
    String BlackNumber;
    String BlackPlayer;
    String BlackFace;
    /**
     * Short-prefix fields pair with getBNationality, getBCounty, getWNationality and getWCounty,
     * not with a Black or White prefix.
     */
    String BNationality;
    String BCounty;
    String WhiteNumber;
    String WhitePlayer;
    String WhiteFace;
    /**
     * WhiteId sits with the white fields, while BlackId is declared after refresh. Declaration
     * order has no effect on behavior.
     */
    String WhiteId;
    String WNationality;
    String WCounty;
    /**
     * The only field that is public and has no accessor, so any class in any package can read or
     * overwrite it.
     */
    public String refresh;
    /** 黑方 */
    String BlackId;

    public String getBCounty() {
        return BCounty;
    }

    public String getBNationality() {
        return BNationality;
    }

    public String getBlackFace() {
        return BlackFace;
    }

    public String getBlackId() {
        return BlackId;
    }

    public String getBlackNumber() {
        return BlackNumber;
    }

    public String getBlackPlayer() {
        return BlackPlayer;
    }

    public String getCommentCount() {
        return CommentCount;
    }

    public String getContent() {
        return Content;
    }

    public String getGameDate() {
        return GameDate;
    }

    public String getGameName() {
        return GameName;
    }

    public String getGameResult() {
        return GameResult;
    }

    public String getHandicap() {
        return Handicap;
    }

    public String getHandsCount() {
        return HandsCount;
    }

    public String getId() {
        return Id;
    }

    public String getLiveMember() {
        return LiveMember;
    }

    public String getStatus() {
        return Status;
    }

    public String getSupportBy() {
        return SupportBy;
    }

    /**
     * Reads a field declared at the end of the class; Java lets methods use fields declared later.
     */
    public String getTournamentId() {
        return TournamentId;
    }

    public String getWCounty() {
        return WCounty;
    }

    public String getWNationality() {
        return WNationality;
    }

    public String getWhiteFace() {
        return WhiteFace;
    }

    public String getWhiteId() {
        return WhiteId;
    }

    public String getWhiteNumber() {
        return WhiteNumber;
    }

    public String getWhitePlayer() {
        return WhitePlayer;
    }

    public void setBCounty(String bCounty) {
        BCounty = bCounty;
    }

    public void setBNationality(String bNationality) {
        BNationality = bNationality;
    }

    public void setBlackFace(String blackFace) {
        BlackFace = blackFace;
    }

    public void setBlackId(String blackId) {
        BlackId = blackId;
    }

    public void setBlackNumber(String blackNumber) {
        BlackNumber = blackNumber;
    }

    public void setBlackPlayer(String blackPlayer) {
        BlackPlayer = blackPlayer;
    }

    public void setCommentCount(String commentCount) {
        CommentCount = commentCount;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setGameDate(String gameDate) {
        GameDate = gameDate;
    }

    public void setGameName(String gameName) {
        GameName = gameName;
    }

    public void setGameResult(String gameResult) {
        GameResult = gameResult;
    }

    public void setHandicap(String handicap) {
        Handicap = handicap;
    }

    public void setHandsCount(String handsCount) {
        HandsCount = handsCount;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setLiveMember(String liveMember) {
        LiveMember = liveMember;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setSupportBy(String supportBy) {
        SupportBy = supportBy;
    }

    /**
     * Assigns the same late-declared field the getter reads, so the two stay paired wherever the
     * declaration sits.
     */
    public void setTournamentId(String tournamentId) {
        TournamentId = tournamentId;
    }

    public void setWCounty(String wCounty) {
        WCounty = wCounty;
    }

    public void setWNationality(String wNationality) {
        WNationality = wNationality;
    }

    public void setWhiteFace(String whiteFace) {
        WhiteFace = whiteFace;
    }

    public void setWhiteId(String whiteId) {
        WhiteId = whiteId;
    }

    public void setWhiteNumber(String whiteNumber) {
        WhiteNumber = whiteNumber;
    }

    public void setWhitePlayer(String whitePlayer) {
        WhitePlayer = whitePlayer;
    }

    /**
     * Initialized to null like every other field, despite its position after the methods.
     */
    String TournamentId;
}
