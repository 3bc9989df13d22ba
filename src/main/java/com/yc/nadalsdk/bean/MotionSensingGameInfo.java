/*
 * Holds nine int values: x and y, their move distances and throw counterparts, plus speed,
 * speedThrow and countThrow. Each value is stored by its own setter without checks and starts at
 * 0.
 */
package com.yc.nadalsdk.bean;

public class MotionSensingGameInfo {
    private int countThrow;
    private int speed;
    private int speedThrow;
    private int x;
    private int y;
    private int xMoveDistance;
    private int xThrow;
    private int yMoveDistance;
    private int yThrow;

    public void setCountThrow(int countThrow) {
        this.countThrow = countThrow;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setSpeedThrow(int speedThrow) {
        this.speedThrow = speedThrow;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    /**
     * The lowercase x after set follows the field name xMoveDistance, and setxThrow,
     * setyMoveDistance and setyThrow follow the same pattern.
     */
    public void setxMoveDistance(int xMoveDistance) {
        this.xMoveDistance = xMoveDistance;
    }

    public void setxThrow(int xThrow) {
        this.xThrow = xThrow;
    }

    public void setyMoveDistance(int yMoveDistance) {
        this.yMoveDistance = yMoveDistance;
    }

    public void setyThrow(int yThrow) {
        this.yThrow = yThrow;
    }
}
