/*
 * Holds the seats returned by the service and offers three filtered copies: open seats (status U),
 * open seats whose type is not WD, and seats that are not open. Each getter runs Guava's
 * Collections2.filter over Seats with one predicate. It then copies the live filtered view into a
 * new ArrayList, so later changes to Seats do not alter a list already returned.
 */
package com.peldefen.hisushi;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.peldefen.wcf.ServiceResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SeatsRequestResult extends ServiceResult {
    public List<Seat> Seats = new ArrayList<Seat>();

    Predicate<Seat> predicateOpenedSeats = new Predicate<Seat>() {
        @Override
        public boolean apply(Seat seat) {
            // The status must be non-null, since equals is called on it. The comparison is
            // case-sensitive, so "u" does not count as open.
            boolean result = seat.getTableStatusID().equals("U");
            return result;
        }
    };

    Predicate<Seat> predicateOpenedSeatsWithoutWD = new Predicate<Seat>() {
        @Override
        public boolean apply(Seat seat) {
            // Status U is matched exactly but the type case-insensitively, e.g. status U with type
            // "wd" or "Wd" is dropped, while status U with type "T1" is kept.
            boolean result = seat.getTableStatusID().equals("U") && !seat.getTableTypeID().equalsIgnoreCase("WD");
            return result;
        }
    };
    Predicate<Seat> predicateClosedSeats = new Predicate<Seat>() {
        @Override
        public boolean apply(Seat seat) {
            boolean result = !seat.getTableStatusID().equals("U");
            return result;
        }
    };
    public  List<Seat> GetOpenedSeatsWithoutWD()  {
        Collection<Seat> filteredSeats = Collections2.filter(Seats, predicateOpenedSeatsWithoutWD);
        List<Seat> list = new ArrayList<>(filteredSeats);
        return list;
    }
    public  List<Seat> GetOpenedSeats()  {
        Collection<Seat> filteredSeats = Collections2.filter(Seats, predicateOpenedSeats);
        List<Seat> list = new ArrayList<>(filteredSeats);
        return list;
    }
    public  List<Seat> GetClosedSeats()  {
        Collection<Seat> filteredSeats = Collections2.filter(Seats, predicateClosedSeats);
        List<Seat> list = new ArrayList<>(filteredSeats);
        return list;
    }
}
