/*
 * Client side of the spiidcharts components. The renderer calls these with the chart variable
 * (whose id it has set to the component's client id); the Ajax answers call pelvarioUpdate and
 * pelvarioRemoveUpdate. The names are those of JavaScriptMethodFactory.
 */

/* Sends a behavior event of the chart's component; the chart's div leads jsf.js to its form. */
function pelvarioSendEvent(chart, eventName, partialEvent) {
    var options = {execute: chart.id, "javax.faces.behavior.event": eventName};
    if (partialEvent !== undefined) {
        options["javax.faces.partial.event"] = partialEvent;
    }
    jsf.ajax.request({id: chart.id, parentNode: chart.div}, null, options);
}

/* Asks for fresh data every interval ms; the server hands the timer's id back to stop it. */
function pelvarioInitUpdate(chart, interval) {
    var timerId = setInterval(function () {
        pelvarioSendEvent(chart, "update", timerId);
    }, interval);
}

/* Gives the chart in the global variable id fresh data and, where given, its value axis' dates. */
function pelvarioUpdate(id, data, min, max) {
    var chart = window[id];
    chart.dataProvider = data;
    if (min !== null) {
        chart.valueAxis.minimumDate = new Date(min);
    }
    if (max !== null) {
        chart.valueAxis.maximumDate = new Date(max);
    }
    chart.validateData();
}

function pelvarioRemoveUpdate(timerId) {
    clearInterval(timerId);
}

function pelvarioInitInit(chart) {
    chart.addListener("init", function () {
        pelvarioSendEvent(chart, "init");
    });
}

function pelvarioInitZoom(chart) {
    chart.addListener("zoomed", function (event) {
        pelvarioSendEvent(chart, "zoom", event.startIndex + ";" + event.endIndex);
    });
}
