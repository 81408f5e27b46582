/*
 * Holds one live game entry as a flat set of text fields: an id, two parallel groups for the black
 * and white players, and game-wide details such as name, date, result, status and counts. Every
 * field is a String that starts as null. Each field has a getter that returns it and a setter that
 * assigns it as given, with no checks or conversion. The fields have package access, so code in
 * com.solvatra.coop can also read or write them directly, bypassing the accessors.
 */
package com.solvatra.coop;

public class YikeLive {
    /**
     * Id has no format check; any string, including empty or null, is kept.
     */
    String Id;
    /**
     * The Black group and the White group below have the same six parts in the same order, so
     * either side is read the same way.
     */
    String BlackNumber;
    String BlackName;
    String BlackFace;
    String BlackPlayer;
    String BlackCounty;
    String BlackNationality;
    String WhiteNumber;
    String WhiteName;
    String WhiteFace;
    String WhitePlayer;
    String WhiteCounty;
    String WhiteNationality;
    /**
     * The counts here, such as HandsCount, PersonTimes and LiveMember, are text too. A caller
     * doing arithmetic has to parse them and handle null or non-numeric values.
     */
    String GameResult;
    String GameDate;
    String GameName;
    String Status;
    String TopFlag;
    String LiveMember;
    String PersonTimes;
    String HandsCount;
    String BroadcastTime;

    /**
     * Each getter returns the stored reference unchanged, or null if the matching setter was never
     * called.
     */
    public String getBlackCounty() {
        return BlackCounty;
    }

    public String getBlackFace() {
        return BlackFace;
    }

    public String getBlackName() {
        return BlackName;
    }

    public String getBlackNationality() {
        return BlackNationality;
    }

    public String getBlackNumber() {
        return BlackNumber;
    }

    public String getBlackPlayer() {
        return BlackPlayer;
    }

    /**
     * BroadcastTime and GameDate are raw strings; no date parsing or ordering happens in this
     * class.
     */
    public String getBroadcastTime() {
        return BroadcastTime;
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

    public String getHandsCount() {
        return HandsCount;
    }

    public String getId() {
        return Id;
    }

    public String getLiveMember() {
        return LiveMember;
    }

    public String getPersonTimes() {
        return PersonTimes;
    }

    public String getStatus() {
        return Status;
    }

    public String getTopFlag() {
        return TopFlag;
    }

    public String getWhiteCounty() {
        return WhiteCounty;
    }

    public String getWhiteFace() {
        return WhiteFace;
    }

    public String getWhiteName() {
        return WhiteName;
    }

    public String getWhiteNationality() {
        return WhiteNationality;
    }

    public String getWhiteNumber() {
        return WhiteNumber;
    }

    public String getWhitePlayer() {
        return WhitePlayer;
    }

    /**
     * Setters overwrite without null or empty checks. Because String is immutable, later changes
     * on the caller's side cannot alter the stored value.
     */
    public void setBlackCounty(String blackCounty) {
        BlackCounty = blackCounty;
    }

    public void setBlackFace(String blackFace) {
        BlackFace = blackFace;
    }

    public void setBlackName(String blackName) {
        BlackName = blackName;
    }

    public void setBlackNationality(String blackNationality) {
        BlackNationality = blackNationality;
    }

    public void setBlackNumber(String blackNumber) {
        BlackNumber = blackNumber;
    }

    public void setBlackPlayer(String blackPlayer) {
        BlackPlayer = blackPlayer;
    }

    public void setBroadcastTime(String broadcastTime) {
        BroadcastTime = broadcastTime;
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

    public void setHandsCount(String handsCount) {
        HandsCount = handsCount;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setLiveMember(String liveMember) {
        LiveMember = liveMember;
    }

    public void setPersonTimes(String personTimes) {
        PersonTimes = personTimes;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setTopFlag(String topFlag) {
        TopFlag = topFlag;
    }

    public void setWhiteCounty(String whiteCounty) {
        WhiteCounty = whiteCounty;
    }

    public void setWhiteFace(String whiteFace) {
        WhiteFace = whiteFace;
    }

    public void setWhiteName(String whiteName) {
        WhiteName = whiteName;
    }

    public void setWhiteNationality(String whiteNationality) {
        WhiteNationality = whiteNationality;
    }

    public void setWhiteNumber(String whiteNumber) {
        WhiteNumber = whiteNumber;
    }

    public void setWhitePlayer(String whitePlayer) {
        WhitePlayer = whitePlayer;
    }
}
