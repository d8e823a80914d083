/*
 * Response wrapper: a timestamp plus one match protocol DTO, the input of ProtocolMatchMapper.
 */
package ru.vellavio.championat.data.championat.dto;

public class MatchProtocolHolder {

    public long timestamp;
    public MatchProtocolDto data;


}
