package se.fenvovio.framework.managers;

import com.google.gson.JsonElement;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import se.fenvovio.framework.model.GooglePlacesObject;
import se.fenvovio.framework.model.ROCLAddress;
import se.fenvovio.framework.network.RestClient;

/**
 * Finds the address of a place picked in Google Places.
 */
public class ROCLLocationManager {

    /** Emits the place's address once, then completes; ends with an error when no place comes back. */
    public Observable<ROCLAddress> getAddressUsingPlaceID(String placeID) {
        return Observable.create(emitter -> RestClient.getInstance().getGooglePlacesService()
                .getPlaceDetails(placeID, Configuration.googlePlacesApiKey)
                .enqueue(new GooglePlacesCallback(this, emitter)));
    }

    void finishGetAddressUsingPlaceID(ObservableEmitter emitter, GooglePlacesObject gpo, String zip, String street, String streetNumber, String city) {
        ROCLAddress address = new ROCLAddress();
        address.street = street;
        address.streetNumber = streetNumber;
        address.zip = zip;
        address.city = city;
        address.latitude = gpo.result.geometry.location.lat;
        address.longitude = gpo.result.geometry.location.lng;
        emitter.onNext(address);
        emitter.onComplete();
    }

    /**
     * Finishes with OpenStreetMap's postcode at the place's coordinates, or with the given zip when
     * none comes back or the call fails.
     */
    void getZipFromOpenStreet(ObservableEmitter emitter, GooglePlacesObject gpo, String street, String streetNumber, String zip, String city) {
        RestClient.getInstance().getOpenStreetMapService().reverseGeocode(gpo.result.geometry.location.lat, gpo.result.geometry.location.lng)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reply -> {
                    JsonElement postcode = reply.has("address") ? reply.getAsJsonObject("address").get("postcode") : null;
                    finishGetAddressUsingPlaceID(emitter, gpo, postcode != null ? postcode.getAsString() : zip, street, streetNumber, city);
                }, t -> finishGetAddressUsingPlaceID(emitter, gpo, zip, street, streetNumber, city));
    }
}
